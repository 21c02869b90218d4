package com.ixrelor.mconnect.common;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;

/**
 * The transaction PIN as it travels: hashed with the customer id and the session's salt, then
 * encrypted with the session's PIN key, so the adapter compares hashes and never sees the PIN.
 */
public final class PasswordUtils {
    private PasswordUtils() {
    }

    /** SHA-256, in hex, of the customer id, the PIN and the salt. */
    public static String hashPin(String pin, String customerId, String salt) {
        return Hex.encodeHexString(sha256(customerId + ":" + pin + ":" + salt));
    }

    /** AES (CBC, a fresh IV ahead of the cipher text) under the SHA-256 of the key, in Base64. */
    public static String encryptPin(String pinHash, String key) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(sha256(key), 16), "AES"), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(pinHash.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeBase64String(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
