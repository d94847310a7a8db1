package com.project.module_intelligence.infopost.obj;

/**
 * One image of a clue added to a tip (followClue.image_url[i]).
 */
public class FlowClueImage {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
