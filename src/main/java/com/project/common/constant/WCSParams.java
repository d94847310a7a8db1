/*
 * getInstance creates the instance on the first call and then returns the stored one while the
 * field is non-null. The field and the suffix strings are public and not final, so any caller can
 * change them for everyone.
 */
package com.project.common.constant;

public class WCSParams {
    public String NEWS_LIST_BIG_NEW = "-newslistbig6";
    public static WCSParams wcsParams;
    public String NEWS_LIST_NORMAL_NEW = "-newslistnormal61";
    public String NEWS_LIST_NORMAL_NEW_704="-newslist7.0.4";
    public String NEWS_LIST_HEADIMAGE_704="-headImage7.0.4";

    public static WCSParams getInstance() {
        if (wcsParams == null) {
            wcsParams = new WCSParams();
        }
        return wcsParams;
    }

}
