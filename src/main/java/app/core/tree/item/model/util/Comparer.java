package app.core.tree.item.model.util;

/** Orders the parts of the tree's keys: numbers by value, arrays element by element and then by length. */
public final class Comparer {
    private Comparer() {
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compareValue(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compare(byte a, byte b) {
        return Byte.compare(a, b);
    }

    public static int compare(short[] a, short[] b) {
        int n = Math.min(a.length, b.length);
        for (int i = 0; i < n; i++) {
            if (a[i] != b[i]) return Short.compare(a[i], b[i]);
        }
        return Integer.compare(a.length, b.length);
    }

    public static int compare(int[] a, int[] b) {
        int n = Math.min(a.length, b.length);
        for (int i = 0; i < n; i++) {
            if (a[i] != b[i]) return Integer.compare(a[i], b[i]);
        }
        return Integer.compare(a.length, b.length);
    }

    public static <T extends Comparable<T>> int compare(T[] a, T[] b) {
        int n = Math.min(a.length, b.length);
        for (int i = 0; i < n; i++) {
            int result = a[i].compareTo(b[i]);
            if (result != 0) return result;
        }
        return Integer.compare(a.length, b.length);
    }
}
