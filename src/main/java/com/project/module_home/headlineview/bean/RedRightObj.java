/*
 * Holds one red-packet record: a type, a description and tip texts, numeric ids and draw counters,
 * plus nested advert details. AdverInfoBean carries the advert's image, title, slogan, link and
 * type, and the AdSourceinfo inside it records a source type and id. Every member is a plain
 * getter or setter with no checks or derived values.
 */
package com.project.module_home.headlineview.bean;

public class RedRightObj {


    /**
     * The String fields, grapFlag among them, are kept as raw strings with no parsing or
     * validation and stay null until set.
     */
    private String type;
    /**
     * Holds a reference to the nested advert object, null unless set.
     */
    private AdverInfoBean adverInfo;
    private String desc;
    private String redPacketTip;
    private String reporterRedPacketTip;
    private String grapFlag;
    /**
     * The int fields default to 0, so a read cannot tell an unset id or count from a real 0.
     */
    private int moneyPackageId;
    private int hasDrew;
    private int tempDrawId;

    public int getTempDrawId() {
        return tempDrawId;
    }

    public void setTempDrawId(int tempDrawId) {
        this.tempDrawId = tempDrawId;
    }

    public int getHasDrew() {
        return hasDrew;
    }

    public void setHasDrew(int hasDrew) {
        this.hasDrew = hasDrew;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGrapFlag() {
        return grapFlag;
    }

    public void setGrapFlag(String grapFlag) {
        this.grapFlag = grapFlag;
    }

    public int getMoneyPackageId() {
        return moneyPackageId;
    }

    public void setMoneyPackageId(int moneyPackageId) {
        this.moneyPackageId = moneyPackageId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this object.
     */
    public AdverInfoBean getAdverInfo() {
        return adverInfo;
    }

    public void setAdverInfo(AdverInfoBean adverInfo) {
        this.adverInfo = adverInfo;
    }

    public String getRedPacketTip() {
        return redPacketTip;
    }

    public void setRedPacketTip(String redPacketTip) {
        this.redPacketTip = redPacketTip;
    }

    public String getReporterRedPacketTip() {
        return reporterRedPacketTip;
    }

    public void setReporterRedPacketTip(String reporterRedPacketTip) {
        this.reporterRedPacketTip = reporterRedPacketTip;
    }

    /**
     * Static, so it can be created and used without an enclosing RedRightObj instance.
     */
    public static class AdverInfoBean {

        /**
         * innerId is the only numeric field here and defaults to 0; the string fields start null.
         */
        private int innerId;
        private String adverImg;
        private String title;
        private String slogan;
        private String adverHref;
        private String adType;
        /**
         * A further nesting level: the source type and id live in their own static class.
         */
        private AdSourceinfo adSourceinfo;

        public String getAdType() {
            return adType;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public int getInnerId() {
            return innerId;
        }

        public void setInnerId(int innerId) {
            this.innerId = innerId;
        }

        public String getAdverImg() {
            return adverImg;
        }

        public void setAdverImg(String adverImg) {
            this.adverImg = adverImg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getAdverHref() {
            return adverHref;
        }

        public void setAdverHref(String adverHref) {
            this.adverHref = adverHref;
        }

        public AdSourceinfo getAdSourceinfo() {
            return adSourceinfo;
        }

        public void setAdSourceinfo(AdSourceinfo adSourceinfo) {
            this.adSourceinfo = adSourceinfo;
        }

        /**
         * Also static, so it can exist apart from any AdverInfoBean; both of its string fields
         * start null.
         */
        public static class AdSourceinfo {

            private String sourceType;
            private String sourceId;

            public String getSourceType() {
                return sourceType;
            }

            public void setSourceType(String sourceType) {
                this.sourceType = sourceType;
            }

            public String getSourceId() {
                return sourceId;
            }

            public void setSourceId(String sourceId) {
                this.sourceId = sourceId;
            }


        }
    }
}
