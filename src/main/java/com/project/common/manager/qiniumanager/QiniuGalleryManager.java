/*
 * Preset of QiniuFileManager with an empty key tag and a .jpg suffix, plus static helpers that
 * append imageView2 resize queries to a URL.
 */
package com.project.common.manager.qiniumanager;

public class QiniuGalleryManager extends QiniuFileManager {

    private static final String GALLERY_KEY_TAG = "";
    private static final String GALLERY_KEY_SUFFIX = ".jpg";

    public QiniuGalleryManager() {
        super(GALLERY_KEY_TAG, GALLERY_KEY_SUFFIX);
    }

    /**
     * Example: width 100 yields url followed by ?imageView2/1/w/100/h/100, square in both sides.
     */
    public static String justifyQiniuUriForThumbnail(String url, int width) {
        return url + "?imageView2/1/w/" + width + "/h/" + width;
    }

    public static String justifyQiniuUriForImg(String url, int w) {
        return url + "?imageView2/2/w/" + w;
    }

    public static String justifyQiniuUriForImg(String url, int imgW, int imgH) {
        return url + "?imageView2/2/w/" + imgW + "/h/" + imgH;
    }
}
