package com.project.common.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads fields the server encrypted with the key the request sent ("aes"): AES/CBC/PKCS5, the key
 * being the key text's UTF-8 bytes (16, 24 or 32 of them), the IV the first 16 bytes of the iv
 * text, the data Base64.
 */
public class AESUtils {

    /**
     * The plain text; the data unchanged when it is empty or can't be decrypted.
     */
    public static String decrypt(String data, String key, String iv) {
        if (data == null || data.isEmpty()) return data;
        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            byte[] ivBytes = Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return data;
        }
    }
}
