/*
 * Reads a whole asset file into memory and decodes it as UTF-8 text, returning an empty string on
 * any read error.
 */
package com.selrovel.core.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetUtils {

    /** The UTF-8 text of an asset file, or "" when it can't be read. */
    public static String readText(String path) {
        try (InputStream in = AppContextUtils.getApp().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // Decoding once after all reads keeps a multi-byte character split across two buffers
            // intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
