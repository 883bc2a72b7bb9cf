/*
 * Creates and checks digital signatures with the JDK security API. The String overloads validate
 * their inputs and encode the text with the given charset. They Base64-decode the keys and the
 * signature, then delegate to the byte-array overloads. Those overloads build keys through a
 * KeyFactory and run a Signature instance. Both algorithm names come from the two static fields,
 * so a key must fit that key algorithm.
 */
package app.data.security;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import app.analytics.params.keys.StringDecoder;
import app.util.common.support.internal.codec.Base64;

public class AppInitializer {
    /**
     * Resolved once when the class loads. Both sign and verify pass it to KeyFactory.getInstance.
     */
    public static final String keyAlgorithm = StringDecoder.decode("");
    /**
     * Passed to Signature.getInstance by both sign and verify, so a signature from sign can only
     * be checked under this same name.
     */
    public static final String signatureAlgorithm = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }


    /**
     * Returns the Base64 text of the signature over the text's bytes in charset. The private key
     * is the Base64 form of a PKCS#8 encoding. A null or empty text or key, or a null charset,
     * throws IllegalArgumentException.
     */
    public static String sign(final String unsigned,
                              final Charset charset,
                              final String privateKey) {
        if (unsigned == null || "".equalsIgnoreCase(unsigned)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (charset == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (privateKey == null || "".equalsIgnoreCase(privateKey)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return Base64.encode(sign(unsigned.getBytes(charset), Base64.decode(privateKey)));
    }



    /**
     * Returns true only when the Base64-decoded signature matches the text's bytes under the
     * Base64 X.509 public key. A signature that doesn't match gives false, while a malformed one
     * can come out as IllegalStateException.
     */
    public static boolean verify(final String unsigned,
                                 final Charset charset,
                                 final String publicKey,
                                 final String signed) {
        if (unsigned == null || "".equalsIgnoreCase(unsigned)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (charset == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (publicKey == null || "".equalsIgnoreCase(publicKey)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (signed == null || "".equalsIgnoreCase(signed)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return verify(unsigned.getBytes(charset), Base64.decode(publicKey), Base64.decode(signed));
    }

    /**
     * Only nulls are rejected here; empty arrays go on to the key factory and Signature, which
     * decide what happens.
     */
    public static boolean verify(final byte[] unsigned,
                                 final byte[] publicKey,
                                 final byte[] signed) {
        if (unsigned == null) {
            throw new IllegalArgumentException(
                StringDecoder.decode(""));
        }
        if (publicKey == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (signed == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        try {
            final X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKey);
            final KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm);
            final PublicKey pubKey = keyFactory.generatePublic(publicKeySpec);
            final Signature signature = Signature.getInstance(signatureAlgorithm);
            signature.initVerify(pubKey);
            signature.update(unsigned);
            return signature.verify(signed);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        } catch (SignatureException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] sign(final byte[] unsigned, final byte[] privateKey) {
        if (unsigned == null) {
            throw new IllegalArgumentException(
                StringDecoder.decode(""));
        }
        if (privateKey == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        try {
            // privateKey must hold PKCS#8 DER bytes. Any other format fails in generatePrivate
            // with InvalidKeySpecException, which is rethrown as IllegalArgumentException.
            final PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(privateKey);
            final KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm);
            final PrivateKey privKey = keyFactory.generatePrivate(privateKeySpec);
            final Signature signature = Signature.getInstance(signatureAlgorithm);
            signature.initSign(privKey);
            signature.update(unsigned);
            return signature.sign();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        } catch (SignatureException e) {
            throw new IllegalStateException(e);
        }
    }
}
