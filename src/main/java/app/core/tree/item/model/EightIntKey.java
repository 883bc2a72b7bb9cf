/*
 * Defines a key of eight ints, ordered part by part from keyPart1 to keyPart8 and stopping at the
 * first non-zero result. Equality means compareTo returns zero, and the hash covers the same eight
 * parts. The kind given to the constructor goes only to the base class.
 */
package app.core.tree.item.model;

import ColumnTable.Counter.AbstractKey;
import app.core.tree.item.model.util.Comparer;
import app.core.tree.item.model.util.Hasher;

public final class EightIntKey extends AbstractKey< EightIntKey > {
    public int keyPart1;
    public int keyPart2;
    public int keyPart3;
    public int keyPart4;
    public int keyPart5;
    public int keyPart6;
    public int keyPart7;
    public int keyPart8;

    public EightIntKey(
            int kind,
    int keyPart1, int keyPart2,
    int keyPart3, int keyPart4, int keyPart5,
    int keyPart6, int keyPart7, int keyPart8
        ) {
        super( kind );
        this.keyPart1 = keyPart1;
        this.keyPart2 = keyPart2;
        this.keyPart3 = keyPart3;
        this.keyPart4 = keyPart4;
        this.keyPart5 = keyPart5;
        this.keyPart6 = keyPart6;
        this.keyPart7 = keyPart7;
        this.keyPart8 = keyPart8;
    }

    @Override
    public boolean equals(Object other) {
        // Null or any other type is unequal. Because equality rests on compareTo, it always agrees
        // with the ordering.
        if( !(other instanceof EightIntKey) )
            return false;
        return compareTo( (EightIntKey) other ) == 0;
    }

    @Override
    public int hashCode() {
        return Hasher.hash( keyPart1, keyPart2, keyPart3, keyPart4,
                            keyPart5, keyPart6, keyPart7, keyPart8 );
    }

    @Override
    public int compareTo( EightIntKey other ) {
        int result;

        // Parts 1, 3 and 5 go through Comparer.compareValue, while the rest use Comparer.compare.
        // The helper chosen for each part sets how that part orders, so keep each pairing when
        // reordering parts or adding new ones.
        result = Comparer.compareValue( keyPart1, other.keyPart1 );
        if( result != 0 )
            return result;

        result = Comparer.compare( keyPart2, other.keyPart2 );
        if( result != 0 )
            return result;

        result = Comparer.compareValue( keyPart3, other.keyPart3 );
        if( result != 0 )
            return result;

        result = Comparer.compare( keyPart4, other.keyPart4 );
        if( result != 0 )
            return result;

        result = Comparer.compareValue( keyPart5, other.keyPart5 );
        if( result != 0 )
            return result;

        result = Comparer.compare( keyPart6, other.keyPart6 );
        if( result != 0 )
            return result;

        result = Comparer.compare( keyPart7, other.keyPart7 );
        if( result != 0 )
            return result;

        return Comparer.compare( keyPart8, other.keyPart8 );
    }
}
