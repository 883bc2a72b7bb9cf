/*
 * Static helpers that decrypt or encrypt a string with an RSA public key supplied as
 * Base64-encoded X.509 bytes, returning null instead of throwing. The key parsing is repeated in
 * both methods. The algorithm, transformation and charset names all come from StringDecoder at
 * call time.
 */
package app.cache.util2;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.device.id.CryptoUtil;
import app.analytics.params.keys.StringDecoder;

public class RsaPublicKeyCipher {

    static {
        // Runs once on class load; the decoded value is discarded.
        StringDecoder.decode("");
    }

    public static String decrypt(String data, String key) {
        String result = null;
        try {
            // A null key skips all work and returns null.
            if(key != null) {
                //将数据由 base64编码 转换为 byte数组 （第一步）
                byte[] encryptedData = Base64.decode(data, 0);

                //将公钥由 base64编码 转换为 byte数组
                KeyFactory kf = KeyFactory.getInstance(StringDecoder.decode(""));
                byte[] decodedKey = Base64.decode(key, 0);
                X509EncodedKeySpec ks = new X509EncodedKeySpec(decodedKey);
                // A key that is not RSA fails this cast, and the exception is caught below.
                RSAPublicKey pubKey = (RSAPublicKey) kf.generatePublic(ks);

                //解密数据 (第二步）
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                // A public key in decrypt mode recovers data encrypted with the matching private
                // key.
                cipher.init(Cipher.DECRYPT_MODE, pubKey);

                byte[] decryptData = cipher.doFinal(encryptedData);
                result = new String(decryptData, StringDecoder.decode(""));
            }
        } catch (Exception e) {
            // Any failure yields null, so callers cannot tell a bad key from bad data.
            result = null;
        }
        return result;
    }

    public static String encrypt(String data, String key) {
        String result = null;
        try {
            if(key != null) {
                //将公钥由 base64编码 转换为 byte数组
                KeyFactory kf = KeyFactory.getInstance(StringDecoder.decode(""));
                byte[] decodedKey = Base64.decode(key, 0);
                X509EncodedKeySpec ks = new X509EncodedKeySpec(decodedKey);
                RSAPublicKey pubKey = (RSAPublicKey) kf.generatePublic(ks);

                //加密数据
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                cipher.init(Cipher.ENCRYPT_MODE, pubKey);
                // The plaintext bytes use the platform default charset, not the decoded charset
                // name used in decrypt.
                result = CryptoUtil.toBase64(cipher.doFinal(data.getBytes()));
            }
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

}
