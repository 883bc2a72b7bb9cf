package app.device.id;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import static app.analytics.params.keys.StringDecoder.decode;

public class CryptoUtil {
    public static String toBase64(byte[] data) {
        try {
            return new String(Base64.encode(data, Base64.NO_WRAP));
        } catch (Exception e) {
            return "";
        }
    }

    /** The content with the hex HMAC-SHA256 of it under the key appended; unchanged without a key. */
    public static String sign(String content, String key) {
        if (content == null || key == null || key.isEmpty()) return content;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256"));
            return content + "&sign=" + HexUtil.toHex(mac.doFinal(content.getBytes("UTF-8")));
        } catch (Exception e) {
            return content;
        }
    }

    /** Base64 of the content's UTF-8 bytes, as the signed query is sent. */
    public static String encrypt(String content) {
        try {
            return content == null ? "" : toBase64(content.getBytes("UTF-8"));
        } catch (Exception e) {
            return "";
        }
    }

    public static byte[] desEncrypt(String content, String password) {
        try {
            SecureRandom random = new SecureRandom();

            DESKeySpec desSpec = new DESKeySpec(password.getBytes());
            SecretKeyFactory keyFactory;

            keyFactory = SecretKeyFactory.getInstance(decode(""));

            SecretKey secureKey = keyFactory.generateSecret(desSpec);

            Cipher cipher = Cipher.getInstance(decode(""));

            cipher.init(Cipher.ENCRYPT_MODE, secureKey, random);
            return cipher.doFinal(content.getBytes());
        } catch (Throwable e) {
            return null;
        }
    }

    public static final class RsaEncryptor {
        public static byte[] encrypt(byte[] publicKeyBytes, byte[] unencrypted) {
            try {
                PublicKey key = KeyFactory.getInstance(decode(""))
                        .generatePublic(new X509EncodedKeySpec(publicKeyBytes));
                Cipher cipher = Cipher.getInstance(decode(""));
                cipher.init(Cipher.ENCRYPT_MODE, key);
                return cipher.doFinal(unencrypted);
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static final class AesCipher {
        public static AesResult encrypt(byte[] key, byte[] content) {
            try {
                Cipher cipher = Cipher.getInstance(decode(""));
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, decode("")));
                AesResult result = new AesResult();
                result.data = cipher.doFinal(content);
                result.iv = cipher.getIV();
                return result;
            } catch (Exception e) {
                return null;
            }
        }

        public static byte[] generateKey() {
            try {
                KeyGenerator keygen = KeyGenerator.getInstance(decode(""));
                keygen.init(128);
                return keygen.generateKey().getEncoded();
            } catch (Exception e) {
                return null;
            }
        }

        public static class AesResult {
            public byte[] data;
            public byte[] iv;
        }
    }
}
