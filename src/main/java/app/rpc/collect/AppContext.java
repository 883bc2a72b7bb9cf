/*
 * Growable array buffer that appends non-null elements and reallocates the array when it is full
 * or marked as shared.
 */
package app.rpc.collect;

import java.util.Arrays;

public class AppContext<E> extends AccountManager2<E> {
    /**
     * Only the first size slots hold elements.
     */
    public Object[] elements = new Object[4];
    public int size = 0;
    /**
     * When set, the next ensureCapacity copies the array even if it is big enough, so the old
     * array is left untouched.
     */
    public boolean copyOnWrite;

    public AppContext(int i) {
    }

    public final AppContext<E> append(E e) {
        if (e == null) {
            // Null elements are rejected with a NullPointerException before any change.
            throw null;
        }
        ensureCapacity(this.size + 1);
        Object[] objArr = this.elements;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = e;
        return this;
    }

    public final void ensureCapacity(int i) {
        int i2;
        Object[] objArr = this.elements;
        int length = objArr.length;
        if (length < i) {
            // Grows by half plus one: length 4 needing 5 gives 4 + 2 + 1 = 7.
            i2 = length + (length >> 1) + 1;
            if (i2 < i) {
                // If that is still short, rounds up to a power of two: length 4 needing 20 gives
                // highestOneBit(19) = 16, doubled to 32.
                int highestOneBit = Integer.highestOneBit(i - 1);
                i2 = highestOneBit + highestOneBit;
            }
            // A negative result means int overflow, so the size is capped.
            if (i2 < 0) {
                i2 = Integer.MAX_VALUE;
            }
        } else if (this.copyOnWrite) {
            i2 = objArr.length;
        } else {
            return;
        }
        this.elements = Arrays.copyOf(objArr, i2);
        this.copyOnWrite = false;
    }
}
