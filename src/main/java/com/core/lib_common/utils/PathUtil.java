/*
 * Supplies storage directory paths under a fixed app folder name and trims query strings from
 * image URLs. Each path getter creates its directory if it is missing and returns the absolute
 * path. The avatar and download paths live in the app's own external files area. The image and
 * media paths both resolve to the same folder under the shared public Pictures directory.
 */
package com.core.lib_common.utils;

import android.os.Environment;

import com.selrovel.core.utils.AppContextUtils;

import java.io.File;

public class PathUtil {

    /**
     * Every folder name below is built from this value, so changing it moves all four directories.
     */
    private static String APP_NAME = "hbrb";

    private static String PATH_IMAGE = APP_NAME + "/images";
    private static String PATH_AVATAR = APP_NAME + "/images/avatar";
    private static String PATH_DOWNLOAD = APP_NAME + "/download";
    private static String PATH_MEDIA = APP_NAME + "/media";

    public static String getAvatarPath() {
        // getExternalFilesDir resolves the subfolder inside the app-specific external storage
        // area. The result is wrapped in a new File only to check for it and create it.
        File file = new File(AppContextUtils.getAppContext().getExternalFilesDir(PATH_AVATAR).getAbsolutePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String getDownloadPath() {
        File file = new File(AppContextUtils.getAppContext().getExternalFilesDir(PATH_DOWNLOAD).getAbsolutePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String getImagePath() {
        // The image and media getters build the same public path, so both return the same
        // directory.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + APP_NAME);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String getMediaPath() {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + APP_NAME);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }


    /**
     *
     * 解决用ip.png?xxx带参数问题
     */
    public static String getSpliteUrl(String url){
        // If no known extension is found, the input is returned unchanged.
        String resultUrl = url;

        // Branches are tried in order and only the first match runs. A URL containing ".tiff"
        // never reaches the ".tif" check, and ".jpg" is tested before ".jpeg".
        if(url.contains(".jpg")){
            // split takes a regular expression, so the dot matches any character and "g?" makes
            // the final letter optional. For "a/b.jpg?x=1" it matches ".jpg", urls[0] is "a/b",
            // and the result is "a/b.jpg".
            String[] urls = url.split(".jpg?");
            // When split yields no pieces, the original url is kept.
            if(urls != null && urls.length >0){
                resultUrl = urls[0]+".jpg";
            }
        }else if(url.contains(".gif")){
            String[] urls = url.split(".gif?");
            if(urls != null && urls.length >0){
                resultUrl = urls[0]+".gif";
            }
        }else if(url.contains(".png")){
            String[] urls = url.split(".png?");
            if(urls != null && urls.length >0){
                resultUrl = urls[0]+".png";
            }
        }else if(url.contains(".jpeg")){
            String[] urls = url.split(".jpeg?");
            if(urls != null && urls.length >0){
                resultUrl = urls[0]+".jpeg";
            }
        }else if(url.contains(".webp")){
            String[] urls = url.split(".webp?");
            if(urls != null && urls.length >0){
                resultUrl = urls[0]+".webp";
            }
        }else if(url.contains(".tiff")){
            String[] urls = url.split(".tiff?");
            if(urls != null && urls.length >0){
                resultUrl = urls[0]+".tiff";
            }
        }else if(url.contains(".tif")){
            String[] urls = url.split(".tif?");
            if(urls != null && urls.length >0){
                resultUrl = urls[0]+".tif";
            }
        }
        return resultUrl;
    }

}
