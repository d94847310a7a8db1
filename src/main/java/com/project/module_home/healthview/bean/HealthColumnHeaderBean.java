/*
 * Holds the header data of a health column: an int think_id and String name, picture, signature
 * and counts, each with a getter and setter. No logic links the fields.
 */
package com.project.module_home.healthview.bean;

public class HealthColumnHeaderBean {

        /**
         * An int here, so it reads 0 when never set. HealthColumnBean keeps its ids as Strings,
         * and the list adapter sends the id as a String extra named "think_id".
         */
        private int think_id;
        private String think_name;
        private String think_pic;
        /**
         * All counts are Strings, so a caller that needs numbers has to parse them and handle null
         * or non-numeric values.
         */
        private String report_count;
        private String view_count;
        private String signature;
        private String expert_count;

        public int getThink_id() {
            return think_id;
        }

        public void setThink_id(int think_id) {
            this.think_id = think_id;
        }

        public String getThink_name() {
            return think_name;
        }

        public void setThink_name(String think_name) {
            this.think_name = think_name;
        }

        public String getThink_pic() {
            return think_pic;
        }

        public void setThink_pic(String think_pic) {
            this.think_pic = think_pic;
        }

        public String getReport_count() {
            return report_count;
        }

        public void setReport_count(String report_count) {
            this.report_count = report_count;
        }

        public String getView_count() {
            return view_count;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getExpert_count() {
            return expert_count;
        }

        public void setExpert_count(String expert_count) {
            this.expert_count = expert_count;
        }
    
}
