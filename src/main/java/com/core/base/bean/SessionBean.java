/*
 * Holds a session's id, its account id, whether it is anonymous or expired, and when it was
 * created. Every field is public, and the getters and setters only read and write it.
 */
package com.core.base.bean;

import java.io.Serializable;

/**
 * A session of the account service; anonymous until the user logs in.
 */
public class SessionBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps sessions serialized earlier readable, as long as field
     * changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    public String id;
    public String account_id;
    public boolean anonymous;
    public boolean expired;
    public long created_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
