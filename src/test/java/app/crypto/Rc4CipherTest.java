package app.crypto;

import static org.junit.Assert.assertArrayEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Rc4CipherTest {
    @Test
    public void cryptMatchesTheRc4TestVectorAndKeepsItsStreamPosition() {
        byte[] data = "Plaintext".getBytes(StandardCharsets.US_ASCII);
        byte[] expected = {(byte) 0xBB, (byte) 0xF3, 0x16, (byte) 0xE8, (byte) 0xD9, 0x40, (byte) 0xAF, 0x0A, (byte) 0xD3};
        assertArrayEquals(expected, Rc4Cipher.crypt(data.clone(), Rc4Cipher.createState("Key")));

        // the same state carries on where the last call stopped
        Rc4Cipher.Rc4State state = Rc4Cipher.createState("Key");
        byte[] first = Rc4Cipher.crypt("Plain".getBytes(StandardCharsets.US_ASCII), state);
        byte[] rest = Rc4Cipher.crypt("text".getBytes(StandardCharsets.US_ASCII), state);
        byte[] joined = new byte[9];
        System.arraycopy(first, 0, joined, 0, 5);
        System.arraycopy(rest, 0, joined, 5, 4);
        assertArrayEquals(expected, joined);
    }

    @Test
    public void processIsItsOwnInverse() {
        byte[] plain = "payload 123".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(plain, Rc4Cipher.process(Rc4Cipher.process(plain.clone())));
    }
}
