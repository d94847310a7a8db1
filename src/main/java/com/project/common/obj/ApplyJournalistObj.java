/*
 * Holds one reporter's application profile as a plain serializable data holder: text fields for
 * identity, unit, contact, images and status, plus lists for reporter types, labels, label ids and
 * categories. Every accessor reads or writes its field directly, with no checks, copying or
 * defaults, so any field never set stays null. Two nested holder classes carry simple id-and-label
 * or label-only entries.
 */
package com.project.common.obj;

import java.io.Serializable;
import java.util.List;

public class ApplyJournalistObj implements Serializable {

    private String bgImg;
    private String city;
    private String unit;
    private String reporterName;
    private String reporterType;
    private String headImg;
    private String reporterCard;
    private String status;
    /**
     * reporter_model and reporter_category keep snake_case names, and their accessors follow them
     * (getReporter_model, setReporter_category), so any code that matches on property names sees
     * those underscored names.
     */
    private String reporter_model;
    private String reporter_category;
    private String selfIntrduction;
    private String signature;
    private String mobile;
    private String reporterUnit;
    /**
     * reporterUnitId is kept apart from reporterUnit and unit; setting one of them never updates
     * the others.
     */
    private String reporterUnitId;
    /**
     * The list fields are stored by reference: each setter keeps the caller's list object and each
     * getter hands back that same object, so changes made through either side are shared.
     */
    private List<ReporterTypesBean> reporterTypes;
    /**
     * lableList and lableIdList are separate lists, and no code here ties their sizes or order
     * together.
     */
    private List<String> lableList;
    private List<String> lableIdList;
    private List<EnterReporterUnitObj> category;

    public String getReporterUnitId() {
        return reporterUnitId;
    }

    public void setReporterUnitId(String reporterUnitId) {
        this.reporterUnitId = reporterUnitId;
    }

    public String getReporterUnit() {
        return reporterUnit;
    }

    public void setReporterUnit(String reporterUnit) {
        this.reporterUnit = reporterUnit;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getReporterType() {
        return reporterType;
    }

    public void setReporterType(String reporterType) {
        this.reporterType = reporterType;
    }

    public String getSelfIntrduction() {
        return selfIntrduction;
    }

    public void setSelfIntrduction(String selfIntrduction) {
        this.selfIntrduction = selfIntrduction;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getReporterCard() {
        return reporterCard;
    }

    public void setReporterCard(String reporterCard) {
        this.reporterCard = reporterCard;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getReporter_model() {
        return reporter_model;
    }

    public void setReporter_model(String reporter_model) {
        this.reporter_model = reporter_model;
    }

    public String getReporter_category() {
        return reporter_category;
    }

    public void setReporter_category(String reporter_category) {
        this.reporter_category = reporter_category;
    }

    public List<ReporterTypesBean> getReporterTypes() {
        return reporterTypes;
    }

    public void setReporterTypes(List<ReporterTypesBean> reporterTypes) {
        this.reporterTypes = reporterTypes;
    }

    public List<EnterReporterUnitObj> getCategory() {
        return category;
    }

    public void setCategory(List<EnterReporterUnitObj> category) {
        this.category = category;
    }

    public List<String> getLableList() {
        return lableList;
    }

    public void setLableList(List<String> lableList) {
        this.lableList = lableList;
    }

    public List<String> getLableIdList() {
        return lableIdList;
    }

    public void setLableIdList(List<String> lableIdList) {
        this.lableIdList = lableIdList;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    /**
     * Stores an id and a label, but exposes them as typeId and typeDes, so the accessor names
     * differ from the field names. The two-argument constructor fills both fields at once, and the
     * no-argument one leaves both null for later setters.
     */
    public static class ReporterTypesBean {
        public ReporterTypesBean(String id,String lable){
            this.id = id;
            this.lable = lable;
        }

        public ReporterTypesBean() {

        }

        private String id;
        private String lable;

        /**
         * Returns the id field under the property name typeId.
         */
        public String getTypeId() {
            return id;
        }

        public void setTypeId(String typeId) {
            this.id = typeId;
        }

        /**
         * Returns the lable field under the property name typeDes.
         */
        public String getTypeDes() {
            return lable;
        }

        public void setTypeDes(String typeDes) {
            this.lable = typeDes;
        }
    }

    /**
     * Holds a single label string with plain accessors.
     */
    public static class LableListBean {

        private String lable;

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }
    }
}
