/*
 * Wraps the journalist list under a single data field, with one DataBean per journalist holding
 * the picture, name, type and client user id.
 */
package com.project.module_home.headlineview.bean;

import java.util.List;

/**
 * The journalists shown in the headline feed's gallery row.
 */
public class JournalistInNewsObj {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String head_img;
        private String reporterName;
        /**
         * The type is kept as the server's string; no value of it is interpreted here.
         */
        private String reporterType;
        /**
         * The journalist's account id, as a string, separate from reporterName, which is only used
         * for display.
         */
        private String clientUserId;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getReporterName() {
            return reporterName;
        }

        public void setReporterName(String reporterName) {
            this.reporterName = reporterName;
        }

        public String getReporterType() {
            return reporterType;
        }

        public void setReporterType(String reporterType) {
            this.reporterType = reporterType;
        }

        public String getClientUserId() {
            return clientUserId;
        }

        public void setClientUserId(String clientUserId) {
            this.clientUserId = clientUserId;
        }
    }
}
