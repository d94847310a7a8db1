package com.project.common.glide;

public class GlideUtil {
}
