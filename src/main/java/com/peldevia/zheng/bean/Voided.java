package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * An answer without data.
 */
public class Voided implements Serializable {
}
