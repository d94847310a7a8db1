/*
 * Mutable holder for a route request: a type string, a router path and a parameter map, each read
 * and written through plain getters and setters with no checks.
 */
package com.common.bridge.bean;

import java.util.Map;

/**
 * 功能:H5 a标签中跳转原生页面
 */
public class OpenNativeBean {
    String type;
    Map<String, Object> params;
    String routerPath;
    public Map<String, Object> getParams() {
        return params;
    }

    public String getRouterPath() {
        return routerPath;
    }

    public String getType() {
        return type;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setRouterPath(String routerPath) {
        this.routerPath = routerPath;
    }

    public void setType(String type) {
        this.type = type;
    }

}
