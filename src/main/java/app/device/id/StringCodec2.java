/*
 * Turns pairs of characters into bytes, XORs them with a repeating key, and builds a lazily
 * created map of the decoded StringTable entries plus one version entry. The map is built once
 * under double-checked locking and published through the volatile field.
 */
package app.device.id;

import app.lookup.table.StringTable;
import app.analytics.params.keys.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class StringCodec2 {

    public static final String KEY = NibbleSwap.decode(new byte[]{});

    public static volatile Map<String, String> cache;

    public static String decode(String paramString) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream(paramString.length() / 2);
        // Each pair gives one byte: the index of the first character in a lookup alphabet is the
        // high nibble and the second is the low nibble, so indexes 4 and 10 give 0x4A; the input
        // must have an even length.
        for (int i = 0; i < paramString.length(); i += 2) {
            int hi = (StringDecoder.decode("").indexOf(paramString.charAt(i)) << 4);
            int lo = StringDecoder.decode("").indexOf(paramString.charAt(i + 1));
            stream.write(hi | lo);
        }
        byte[] arrayOfByte = stream.toByteArray();
        int size = arrayOfByte.length;
        int keyLength = KEY.length();
        for (int j = 0; j < size; ) {
            byte b = arrayOfByte[j];
            // Byte j is XORed with key character j mod the key length, so the key repeats across
            // longer input.
            arrayOfByte[j] = ((byte) (b ^ KEY.charAt(j % keyLength)));
            j++;
        }
        return new String(arrayOfByte);
    }

    public static Map<String, String> getMap() {
        // The version and table are read on every call, but once the cache exists the map built
        // the first time is returned.
        int version = StringTable.getVersion();
        Map<String, String> rawTable = StringTable.getTable();
        if (cache == null) {
            synchronized (StringCodec2.class) {
                if (cache == null) {
                    // 先在局部变量中填充完毕，再发布给其他线程
                    Map<String, String> decoded = new HashMap<>(rawTable.size() + 1);
                    for (String key : rawTable.keySet()) {
                        String rawKey = key;
                        String rawValue = rawTable.get(rawKey);
                        decoded.put(decode(rawKey), decode(rawValue));
                    }
                    // Adds one extra entry that holds the table version next to the decoded pairs.
                    decoded.put(StringDecoder.decode(""), String.valueOf(version));
                    cache = decoded;
                }
            }
        }
        return cache;
    }
}
