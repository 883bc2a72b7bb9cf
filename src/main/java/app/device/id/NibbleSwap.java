/*
 * Swaps the high and low four bits of every byte, so 0x4A becomes 0xA4, and decodes the result
 * with the default charset.
 */
package app.device.id;

public class NibbleSwap {

    public static String decode(byte[] data) {
        return new String(swap(data));
    }

    public static byte[] swap(byte[] data) {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // Masking after the right shift drops the sign-extended bits of negative bytes.
            result[i] = (byte) (((data[i] >> 4) & 0xF) | ((data[i] & 0xF) << 4));
        }
        return result;
    }
}
