/*
 * Wraps the data returned on logout: a DataBean holding a SessionBean and an AccountBean, both
 * named by full class name from another package.
 */
package com.core.lib_common.bean.usercenter;

import java.io.Serializable;

/**
 * The answer to logging out: the new (anonymous) session.
 */
public class LogoutResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Either value may be null; nothing here fills in a default session or account.
         */
        public com.core.base.bean.SessionBean session;
        public com.core.base.bean.AccountBean account;

        public com.core.base.bean.SessionBean getSession() {
            return session;
        }

        public void setSession(com.core.base.bean.SessionBean session) {
            this.session = session;
        }

        public com.core.base.bean.AccountBean getAccount() {
            return account;
        }

        public void setAccount(com.core.base.bean.AccountBean account) {
            this.account = account;
        }
    }
}
