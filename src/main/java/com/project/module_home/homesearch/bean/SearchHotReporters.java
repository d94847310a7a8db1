package com.project.module_home.homesearch.bean;

/**
 * A journalist on the search screen's "hot journalists" row; a tap opens the journalist's page by
 * clientId.
 */
public class SearchHotReporters {
    private String name;
    private String clientId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
