/*
 * Defines a key made of a byte code and a KeyVersion. It is ordered by version first and by code
 * only when the versions tie, and equality means compareTo returns zero.
 */
package app.core.tree.item.model;

import ColumnTable.Counter.AbstractKey;
import app.core.tree.item.model.util.Comparer;
import app.core.tree.item.model.util.Hasher;

public final class ByteKey extends AbstractKey< ByteKey > {
    public byte code;
    public KeyVersion version;

    public ByteKey(int kind, byte code, KeyVersion version) {
        super( kind );
        this.code = code;
        this.version = version;
    }

    @Override
    public boolean equals(Object other) {
        if( !(other instanceof ByteKey) )
            return false;
        return compareTo( (ByteKey) other ) == 0;
    }

    @Override
    public int hashCode() {
        return Hasher.hash( code, version );
    }

    @Override
    public int compareTo(ByteKey other) {
        int result = version.compareTo( other.version );
        if( result != 0 )
            return result;

        return Comparer.compare( code, other.code );
    }

    /**
     * Builds a tag from the version and a fixed constant, so the code plays no part in it.
     */
    public KeyTag tag() {
        return new KeyTag( version, 29 );
    }
}
