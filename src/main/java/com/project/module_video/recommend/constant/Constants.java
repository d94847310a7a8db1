/*
 * Shared int constants: two comment-level codes, 0 and 1, and a list-refresh code.
 */
package com.project.module_video.recommend.constant;

public class Constants {

    public static final int COMMENT_FIRST = 0;      //评论楼
    public static final int COMMENT_SECOND = 1;     //回复楼
    public static final int REFRESHNEWSLIST = 43981;        //刷新list
}
