/*
 * Implements an RC4 stream that is XORed over data in place. createState runs key scheduling over
 * a key string, and crypt produces keystream bytes and saves i and j back into the state. process
 * builds a fresh state from a fixed key on each call, so the same input always gives the same
 * output and applying it twice restores the original bytes.
 */
package app.crypto;

/**
 * RC4方式加密/解密
 * 
 */
public class Rc4Cipher {
	public static Rc4State createState(String key) {
		if (key == null)
			return null;

		Rc4State state = new Rc4State();

		for (int i = 0; i < 256; i++)
			state.sbox[i] = i;

		state.i = 0;
		state.j = 0;

		for (int i = 0, j = 0, k = 0; i < 256; i++) {
			try {
				// The key characters cycle through k, and % 256 keeps j in range even for chars
				// above 255. An empty key throws on charAt, which makes the method return null.
				j = (j + state.sbox[i] + key.charAt(k)) % 256;
				int temp = state.sbox[i];
				state.sbox[i] = state.sbox[j];
				state.sbox[j] = temp;
				k = (k + 1) % key.length();
			} catch (Exception e) {
				return null;
			}
		}

		return state;
	}

	public static class Rc4State {
		public int i;
		public int j;
		public int sbox[] = new int[256];
	}

	public static byte[] process(byte[] data) {
		if (data == null)
			return null;

		String dk = "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK";
		Rc4State state = createState(dk);

		if (state != null)
			return crypt(data, state);

		return null;
	}

	public static byte[] crypt(byte[] data, Rc4State state) {
		if (data == null || state == null)
			return null;

		int i = state.i, j = state.j;
		for (int k = 0, temp; k < data.length; k++) {
			i = (i + 1) % 256;
			j = (j + state.sbox[i]) % 256;

			temp = state.sbox[i];
			state.sbox[i] = state.sbox[j];
			state.sbox[j] = temp;
			// The caller's array is overwritten and returned, not copied.
			data[k] = (byte) (data[k] ^ state.sbox[(state.sbox[i] + state.sbox[j]) % 256]);
		}

		// keep the stream position for further calls with the same state
		state.i = i;
		state.j = j;

		return data;
	}
	
}
