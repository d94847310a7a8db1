/*
 * Wraps a place search answer: a status, a count and the list of places.
 */
package com.core.lib_common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of a place search.
 */
public class AmapSearchResp implements Serializable {

    private static final long serialVersionUID = 1L;

    public String status;
    /**
     * count is a String, not a number, so a caller must parse it and handle null or non-numeric
     * text. Nothing here ties it to the size of pois.
     */
    public String count;
    public List<AmapPoisData> pois;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<AmapPoisData> getPois() {
        return pois;
    }

    public void setPois(List<AmapPoisData> pois) {
        this.pois = pois;
    }
}
