/*
 * Decrypts a Base64 string with AES, using the UTF-8 bytes of KEY as the key, and turns any
 * failure into null.
 */
package com.fq.fanqiequkan.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with a fixed 16-byte key, for the encrypted feature config. The server
 * encrypts with the same KEY.
 */
public class AesUtils {

    public static final String KEY = "fanqiequkan@2024";

    /**
     * Decrypts standard Base64 ciphertext to UTF-8 text, or returns null when that fails.
     */
    public static String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // Bad Base64, a wrong block length or bad padding all throw inside the try, so each
            // ends in the catch with null; a null input lands there too.
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.e("AES decrypt failed: " + e);
            return null;
        }
    }
}
