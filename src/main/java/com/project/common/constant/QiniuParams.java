/*
 * Fixed image style suffix strings, each starting with a hyphen; the class has no state.
 * NEWS_LIST_BIG_NEW and NEWS_LIST_NORMAL_NEW hold the same text as the like-named WCSParams
 * fields, and editing one class leaves the other unchanged.
 */
package com.project.common.constant;

/**
 * 描述： 七牛云相关
 */

public class QiniuParams {
    public static final String LIFE_PAGER_PARAM = "-iosshslider";
    public static final String NEWS_LIST_PARAM = "-ioslistnewspic";
    public static final String NEWS_PHOTOS_PARAM = "-tuji";
    public static final String NEW_LIST_BANER = "-newlistadv";
    public static final String NEWS_PAGER_PARAM = "-ioslistslider";
    public static final String ACTIVITY_LIST_PARAM = "-ioslistactivities";
    public static final String ACTIVITY_PAGER_PARAM = "-ioshdslider";
    public static final String CIRCLE_PARAM = "-contentimage";
    public static final String INFORMATION_LIST_SMALL_IMAGE = "-intelligencelist7.0.4";
    public static final String SQUARE_LIST_SMALL = "-squarelistsmall";
    public static final String SQUARE_LIST_LAST_SMALL = "-squarelistlastsmall";
    /**
     * Starts with the text of CIRCLE_PARAM plus an ending, so it is a separate style.
     */
    public static final String LOWQUALITY = "-contentimageq30";
    public static final String NEWS_LIST_AD = "-newslistcyc6";
    public static final String TEST = "-test";
    public static final String NEWS_LIST_BIG_NEW = "-newslistbig6";
    public static final String NEWS_LIST_NORMAL_NEW = "-newslistnormal61";
    public static final String NEWS_LIST_CYC_NEW="-newslistcycnew";
    public static final String INFOR_IMG="-informationimg";

}
