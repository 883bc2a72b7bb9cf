/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding and hex-encodes the result, and
 * reverses this in decrypt. Both the key and the IV come from Rc4Cipher.process, recomputed on
 * every call, so encrypting and decrypting derive the same values without storing them. The
 * string-level methods catch all exceptions and return null on failure, while the byte-level
 * overloads throw the JCE exceptions.
 */
package app.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

	public static String encrypt(String message) {

		byte[] cipherText = null;

		try {
			// getBytes uses the platform default charset, which decrypt's new String also uses, so
			// both must run with the same default to round-trip. Any exception leaves cipherText
			// null.
			cipherText = AesCipher.encrypt(AesCipher.getKey(), message.getBytes());
		} catch (Exception ignored) {
		}

		if (cipherText != null)
			return toHex(cipherText);

		return null;
	}

	public static String toHex(byte[] bytes) {
		if (bytes == null) {
			return "";
		}

		// Two hex digits per byte make the capacity exact: {0x0A, (byte) 0xFF} becomes "0AFF".
		final StringBuffer target = new StringBuffer(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			appendHex(target, bytes[i]);
		}
		return target.toString();
	}

	public static void appendHex(StringBuffer sb, byte b) {
		// Masking after the shift drops sign-extended bits: byte -1 shifted right by 4 is still
		// -1, and the mask turns it into 15, which is 'F'.
		sb.append("0123456789ABCDEF".charAt((b >> 4) & 0x0F)).append("0123456789ABCDEF".charAt(b & 0x0F));
	}

	public static byte[] getKey() {
		return Rc4Cipher.process(new byte[]{});
	}

	public static byte[] fromHex(String hex) {
		// An odd-length string drops its last character, and a non-hex pair throws
		// NumberFormatException. For example, "FF" parses to 255 and byteValue gives -1.
		final byte[] binary = new byte[hex.length() / 2];
		for (int i = 0; i < binary.length; i++) {
			binary[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
		}
		return binary;
	}

	public static byte[] encrypt(byte[] raw, byte[] cleartext) throws InvalidAlgorithmParameterException,
			InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		final SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

		final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// The IV is not prepended to the output, so decrypt must rebuild it through getIv.
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(getIv()));

		return cipher.doFinal(cleartext);
	}

	public static String decrypt(String text) {

		final String plainString;
		try {
			final byte[] finalKey = AesCipher.getKey();
			final byte[] textByte = AesCipher.fromHex(text);
			final byte[] cleartext = AesCipher.decrypt(finalKey, textByte);
			plainString = new String(cleartext);
		} catch (Exception e) {
			// Bad hex, a wrong key or bad padding all yield null instead of an exception.
			return null;
		}
		return plainString;
	}

	public static byte[] getIv() {
		try {
			// Flag 2 is Base64.NO_WRAP, so no line breaks are added before the RC4 pass.
			byte[] tmp = android.util.Base64.encode("".getBytes("UTF-8"), 0x00000002);
			if (tmp != null) {
				return Rc4Cipher.process(tmp);
			}
		} catch (final Exception ignored) {
		}
		// This 16-byte zero array is reached only when encoding or RC4 throws, or when the encoded
		// bytes are null.
		return new byte[16];
	}
	
	public static byte[] decrypt(byte[] raw, byte[] encrypted) throws InvalidAlgorithmParameterException,
			InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		final SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(getIv()));

		return cipher.doFinal(encrypted);
	}

}
