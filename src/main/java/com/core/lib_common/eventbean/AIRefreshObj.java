/*
 * Carries a speech token and an int type in one serializable object, with public fields, matching
 * accessors, a no-argument constructor and one that takes type and token.
 */
package com.core.lib_common.eventbean;

import java.io.Serializable;

/**
 * Tells the AI page to refresh its speech token.
 */
public class AIRefreshObj implements Serializable {

    private static final long serialVersionUID = 1L;

    public String token;
    public int type;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AIRefreshObj() {
    }

    /**
     * The arguments come type first, then token, the reverse of the field order.
     */
    public AIRefreshObj(int type, String token) {
        this.type = type;
        this.token = token;
    }
}
