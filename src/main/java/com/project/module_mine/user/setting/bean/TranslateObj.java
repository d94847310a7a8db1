/*
 * Pairs an image's Base64 text with a File; both stay null until set, and neither is derived from
 * the other here.
 */
package com.project.module_mine.user.setting.bean;

import java.io.File;

public class TranslateObj {
    private String base64Img;
    private File file;

    public String getBase64Img() {
        return base64Img;
    }

    public void setBase64Img(String base64Img) {
        this.base64Img = base64Img;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
