/*
 * Holds one fixed web address, a constant inlined wherever it is used.
 */
package com.project.common.constant;

public class UrlConstant {
    public static final String YGLZ_TSTK= "https://portal.example/zonglan/#/complaint-info";

}
