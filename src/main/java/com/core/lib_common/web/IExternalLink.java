package com.core.lib_common.web;

/** A screen that shows an outside link. */
public interface IExternalLink {

    /** Whether the screen shows the app's top bar above the page. */
    boolean isShowTopBar();

    /** The link shown. */
    String getUrl();
}
