/*
 * Defines a key of three ints whose equality means compareTo returns zero and whose hash covers
 * all three.
 */
package app.core.tree.item.model;

import ColumnTable.Counter.AbstractKey;
import app.core.tree.item.model.util.Comparer;
import app.core.tree.item.model.util.Hasher;

public final class TripleKey extends AbstractKey< TripleKey > {
    public int first;
    public int second;
    public int third;

    public TripleKey(
            int kind, int first,
            int second, int third
        ) {
        super( kind );
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        if( !(other instanceof TripleKey) )
            return false;
        return compareTo( (TripleKey) other ) == 0;
    }

    @Override
    public int hashCode() {
        return Hasher.hash( first, second, third );
    }

    // ordered by first, then third, then second
    @Override
    public int compareTo( TripleKey other ) {
        // Each helper call runs only when that pair differs. For example, (1,5,2) against (1,3,4)
        // has equal first parts, so it is settled by third, 2 versus 4, before second is looked
        // at.
        if( first != other.first )
            return Comparer.compareValue( first, other.first );
        if( third != other.third )
            return Comparer.compareValue( third, other.third );
        return Comparer.compareValue( second, other.second );
    }
}
