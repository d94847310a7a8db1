/*
 * Holds four string constants, an app ID and three keys, which must match the values defined in
 * the application itself.
 */
package com.arcsoft.arcface.constant;

/**
 * 参数值示例定义（和自己APPLICATION中定义的值要一样）
 */
public class FaceConstants {
    public final static String    ARC_APP_ID = "";//需改为自己在虹软注册的APP_ID
    public final static String    ARC_FACERECOGN_KEY = "";//需改为自己在虹软注册的FACERECOGN_KEY
    public final static String    ARC_DETECT_KEY = "";//需改为自己在虹软注册的DETECT_KEY
    public final static String    ARC_TRACK_KEY = "";//需改为自己在虹软注册的TRACK_KEY
}
