package com.peldevia.zheng.base;

/**
 * One answer of a test sent with {@link PostBean}.
 */
public class PostAnswer {
}
