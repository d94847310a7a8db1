/*
 * String codes "1" to "12" for entry kinds; they are Strings, so compare them with equals.
 * SubscribeNumType uses other codes for similar kinds, for example "9" here for enterprise and "4"
 * there.
 */
package com.project.common.constant;

/**
 * Describe 列表布局判断
 */
public class EnterType {
    public static final String ORGANIZE_VOLUNTEER_TYPE = "2";
    public static final String PERSONAL_VOLUNTEER_TYPE = "1";
    public static final String JOURNALIST_TYPE = "3";
    public static final String EXPERT_TYPE = "4";
    public static final String INTELLIGENCE_TYPE = "6";
    public static final String BLIND_DATE_TYPE = "5";
    /**
     * The values do not follow declaration order; "5" is declared after "6".
     */
    public static final String PARTY_SUBSCRIBE_TYPE = "7";
    public static final String PERSONAL_SUBSCRIBE_TYPE = "8";
    public static final String ENTERPRISE_SUBSCRIBE_TYPE = "9";
    public static final String GOVERNMENT_SUBSCRIBE_TYPE = "10";
    public static final String HEALTH_SUBSCRIBE_TYPE = "11";
    public static final String EDUCATION_SUBSCRIBE_TYPE = "12";
}
