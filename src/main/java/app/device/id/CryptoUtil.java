package app.device.id;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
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
