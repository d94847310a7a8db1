package com.core.lib_common.bean.ai;

import java.io.Serializable;

/**
 * The speech service's token.
 */
public class AppNlsTokenResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The key and token of the speech service (AIMainLayZlActivity reads both from here). */
    public AliToken token;
    public String app_key;
    public int type;

    public AliToken getToken() {
        return token;
    }

    public void setToken(AliToken token) {
        this.token = token;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
