/*
 * String codes for subscription account kinds. They differ from the EnterType codes for similar
 * kinds, so do not mix the two sets.
 */
package com.project.common.constant;

/**
 * Describe 订阅号类型
 */
public class SubscribeNumType {
    public static final String ENTERPRISE_SUBSCRIBE_NUM = "4";
    public static final String PERSONAL_SUBSCRIBE_NUM = "5";
    public static final String GOVERNMENT_SUBSCRIBE_NUM = "6";
    public static final String PARTY_SUBSCRIBE_NUM = "7";
    public static final String HEALTH_SUBSCRIBE_NUM = "9";
    public static final String EDUCATION_SUBSCRIBE_NUM = "10";
}
