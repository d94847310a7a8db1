package com.peldevia.zheng.util;

import com.zhihu.matisse.engine.ImageEngine;

/** The image engine handed to the picker (Matisse) by the reply and edit screens. */
public class MyGlideEngine implements ImageEngine {
}
