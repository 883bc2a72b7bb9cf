/*
 * Null check over the first i entries of an array.
 */
package app.rpc.collect;

public final class StringDecryptor {
    public static Object[] checkNonNull(Object[] objArr, int i) {
        // Entries from i onward are not checked; for {a, null} with i 2 the message reads "at
        // index 1".
        for (int i2 = 0; i2 < i; i2++) {
            if (objArr[i2] == null) {
                StringBuilder sb = new StringBuilder(20);
                sb.append("at index ");
                sb.append(i2);
                throw new NullPointerException(sb.toString());
            }
        }
        return objArr;
    }
}
