package com.project.common.encryption;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts request bodies that carry personal data (login, phone binding, applications) with the
 * server's RSA public key: RSA/ECB/PKCS1, in blocks of 117 bytes, Base64 of the joined blocks.
 */
public class RSAUtil {

    /** The server's public key (X.509, Base64). */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDIN+ndFPeYvFU9Bq+/e9mj8m6PsUaolmAvplCu4icReVXzaB0DIaggg2W0/kgf85EeFlbOlUC/FDHpnWFq7Knn2yJO257h6dyPiFpQTAv6vKAjWHJIxFt2iQKAy6o5oAc9Gn2QdFgYe2Y+QrMG4bFSpkIKWw1qzHYL3wrZEW2qZwIDAQAB";

    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * The encrypted text; "" when it can't be encrypted.
     */
    public static String encryptByPublicKey(String data) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] input = data.getBytes("UTF-8");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < input.length; offset += MAX_ENCRYPT_BLOCK) {
                out.write(cipher.doFinal(input, offset, Math.min(MAX_ENCRYPT_BLOCK, input.length - offset)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
