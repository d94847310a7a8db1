// Stand-in for the Alibaba Cloud NUI speech SDK (com.alibaba.idst.nui, not served): the folder of the speech models,
// and their copy out of the app's assets (folder "nui"); with no models shipped there is nothing to copy (false).
package com.alibaba.idst.nui;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CommonUtils {
    private static final String ASSET_DIR = "nui";

    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), ASSET_DIR).getAbsolutePath();
    }

    public static boolean copyAssetsData(Context context) {
        AssetManager assets = context.getAssets();
        try {
            String[] names = assets.list(ASSET_DIR);
            if (names == null || names.length == 0) return false;
            File dir = new File(getModelPath(context));
            if (!dir.isDirectory() && !dir.mkdirs()) return false;
            byte[] buffer = new byte[8192];
            for (String name : names) {
                try (InputStream in = assets.open(ASSET_DIR + "/" + name);
                     OutputStream out = new FileOutputStream(new File(dir, name))) {
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
