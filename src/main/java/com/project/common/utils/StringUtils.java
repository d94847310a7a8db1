/*
 * Checks text for blankness and turns bytes, strings and file contents into MD5 digests written as
 * lower-case hex. Every digest path ends in the shared hex helper.
 */
package com.project.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Text checks and MD5 digests (hex, lower case).
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        // Text of only whitespace counts as empty, so "   " returns true, as does null.
        return str == null || str.trim().length() == 0;
    }

    public static String toMd5(byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return hex(md.digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toMD5(String text) {
        return toMd5(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** MD5 of the file's content; "" when it can't be read. */
    public static String toMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) md.update(buf, 0, n);
            return hex(md.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // b & 0xff turns a signed byte into 0 to 255, so -1 prints "ff" and not a negative number;
        // %02x pads 10 to "0a", which gives 32 characters for MD5's 16 bytes.
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
