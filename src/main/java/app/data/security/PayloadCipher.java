package app.data.security;

import java.nio.charset.StandardCharsets;

import app.crypto.AesCipher;

/**
 * Encrypts a request payload with the app's AES key (hex text, null when it cannot).
 */
public class PayloadCipher {
    public static String encrypt(byte[] plain) {
        return AesCipher.encrypt(new String(plain, StandardCharsets.UTF_8));
    }
}
