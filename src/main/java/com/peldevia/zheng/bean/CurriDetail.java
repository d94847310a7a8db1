/*
 * Serializable holders for a course's lecturers. The outer class has no fields of its own and only
 * nests LecturerListBean, whose two lists hold NameBean entries that are each a single name. All
 * members are plain getters and setters.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A course, whose lecturers the lecturer list shows.
 */
public class CurriDetail implements Serializable {


    /** A lecturer: name, sex, introduction, photo, certificates and honours. */
    public static class LecturerListBean implements Serializable {

        private String lecturerName;
        /**
         * sex is free text, not an enum or flag; nothing here checks its value.
         */
        private String sex;
        private String intro;
        private String img;
        /**
         * certList and honorList share the NameBean type and are null until set. The setters store
         * the list given, so later changes to that list show here.
         */
        private List<NameBean> certList;
        private List<NameBean> honorList;

        public String getLecturerName() {
            return lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public List<NameBean> getCertList() {
            return certList;
        }

        public void setCertList(List<NameBean> certList) {
            this.certList = certList;
        }

        public List<NameBean> getHonorList() {
            return honorList;
        }

        public void setHonorList(List<NameBean> honorList) {
            this.honorList = honorList;
        }
    }

    /** A certificate or honour of a lecturer. */
    public static class NameBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
