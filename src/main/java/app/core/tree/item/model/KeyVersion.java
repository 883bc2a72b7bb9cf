package app.core.tree.item.model;

/** The version a key belongs to; versions order by number. */
public final class KeyVersion implements Comparable<KeyVersion> {
    public final int number;

    public KeyVersion(int number) {
        this.number = number;
    }

    @Override
    public int compareTo(KeyVersion other) {
        return Integer.compare(number, other.number);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyVersion && ((KeyVersion) other).number == number;
    }

    @Override
    public int hashCode() {
        return number;
    }
}
