// Stand-in for the NetEase Insight AR SDK's (obfuscated) string helper (com.netease.insightar.utils.f_2, not served,
// named as the code calls it): c() is the lowercase hex MD5 of a string's UTF-8 bytes.
package com.netease.insightar.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class f_2 {
    public static String c(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
