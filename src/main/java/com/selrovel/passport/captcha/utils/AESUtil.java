package com.selrovel.passport.captcha.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) of the values the server sends encrypted (e.g. the speech service's
 * token): Base64 text in, plain text out.
 */
public class AESUtil {

    /** The key the server encrypts these values with (16 bytes: AES-128). */
    public static final String KEY = "coreServerAesKey";

    /** The plain text of a Base64 AES text; "" when it does not decrypt. */
    public static String decrypt(String base64, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.decode(base64, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
