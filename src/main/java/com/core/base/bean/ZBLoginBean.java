/*
 * Pairs the session and the account of one login. Both are public references that start as null
 * and have plain accessors, so a reader must allow either one to be missing.
 */
package com.core.base.bean;

import java.io.Serializable;

/**
 * A login's session and account.
 */
public class ZBLoginBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public SessionBean session;
    public AccountBean account;

    public SessionBean getSession() {
        return session;
    }

    public void setSession(SessionBean session) {
        this.session = session;
    }

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }
}
