/*
 * Holds the Referer value that CoreAppGlideModule sends with string image loads.
 */
package com.core.lib_common.utils.glide;

public class RefererHost {
    public static String ZLXW = "https://news.example/";
}
