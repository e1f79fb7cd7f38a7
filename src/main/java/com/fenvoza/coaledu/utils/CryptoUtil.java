package com.fenvoza.coaledu.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of the question lists and scan codes the server sends: triple DES (DESede, ECB,
 * PKCS5 padding) under the 24-character key that Utils builds (16 characters plus their first 8,
 * the two-key form), the cipher text in Base64. java.util.Base64 so that the backend stand-in
 * encrypts with this same class on a plain JVM.
 */
public class CryptoUtil {

    private static final String ALGORITHM = "DESede/ECB/PKCS5Padding";

    public static byte[] decryptByte(String key, String input) {
        return run(Cipher.DECRYPT_MODE, key, Base64.getMimeDecoder().decode(input.trim()));
    }

    public static String encrypt(String key, String plain) {
        return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, key, plain.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] run(int mode, String key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DESede"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException("cipher failed", e);
        }
    }
}
