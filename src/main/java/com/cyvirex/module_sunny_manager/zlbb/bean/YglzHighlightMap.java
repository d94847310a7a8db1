/*
 * Serializable holder for a single message id string.
 */
package com.cyvirex.module_sunny_manager.zlbb.bean;

public class YglzHighlightMap implements java.io.Serializable {

    String msgId;

}
