/*
 * Wraps the user centre's data in a DataBean: the account, an AppFeatureBean and a list of
 * personal recommendation articles, each reached through its own accessor pair.
 */
package com.core.lib_common.bean.usercenter;

import java.io.Serializable;
import java.util.List;

/**
 * The user centre's data.
 */
public class UserCenterResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public com.core.base.bean.AccountBean account;
        public AppFeatureBean app_feature;
        /**
         * Null until set; getPersonal_recommend_list() hands back the stored list itself, so edits
         * to it change this object.
         */
        public List<com.core.lib_common.bean.bizcore.ArticleBean> personal_recommend_list;

        public com.core.base.bean.AccountBean getAccount() {
            return account;
        }

        public void setAccount(com.core.base.bean.AccountBean account) {
            this.account = account;
        }

        public AppFeatureBean getApp_feature() {
            return app_feature;
        }

        public void setApp_feature(AppFeatureBean app_feature) {
            this.app_feature = app_feature;
        }

        public List<com.core.lib_common.bean.bizcore.ArticleBean> getPersonal_recommend_list() {
            return personal_recommend_list;
        }

        public void setPersonal_recommend_list(List<com.core.lib_common.bean.bizcore.ArticleBean> personal_recommend_list) {
            this.personal_recommend_list = personal_recommend_list;
        }
    
            /**
             * Has one public flag, grggw, with no accessor, and it defaults to false. A null
             * app_feature and a false grggw are different states for anyone reading them.
             */
            public static class AppFeatureBean implements Serializable {
                public boolean grggw;
            }
    }
}
