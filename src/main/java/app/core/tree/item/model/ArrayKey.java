/*
 * Defines a composite key of four ints and three arrays, with two nested element types for those
 * arrays, built on the AbstractKey base. Equality means compareTo returns zero. compareTo walks
 * the fields in declaration order and returns the first non-zero result, so the ints outrank the
 * shorts, then contexts, then converters. Hashing passes the same seven fields to Hasher. The kind
 * given to the constructor goes only to the base class and is not read by equals, hashCode or
 * compareTo here.
 */
package app.core.tree.item.model;

import ColumnTable.Counter.AbstractKey;
import app.core.tree.item.model.util.Comparer;
import app.core.tree.item.model.util.Hasher;

public final class ArrayKey extends AbstractKey< ArrayKey > {
    public int intKeyPart1;
    public int intKeyPart2;
    public int intKeyPart3;
    public int intKeyPart4;
    public short[] shorts;

    public AppContext[] contexts;

    public AbstractConverter[] converters;

    /**
     * The arrays are stored as passed, so the caller and the key share them. Changing an array or
     * any public field after the key is placed in a hashed or sorted collection changes its hash
     * or position there.
     */
    public ArrayKey(
            int kind,
            int intKeyPart1,
            int intKeyPart2, int intKeyPart3, int intKeyPart4,
            short[] shorts,
            AppContext[] contexts,
            AbstractConverter[] converters
        ) {
        super( kind );
        this.intKeyPart1 = intKeyPart1;
        this.intKeyPart2 = intKeyPart2;
        this.intKeyPart3 = intKeyPart3;
        this.intKeyPart4 = intKeyPart4;

        this.shorts = shorts;

        this.contexts = contexts;

        this.converters = converters;
    }

    @Override
    public boolean equals(Object o) {
        if( !( o instanceof ArrayKey ) )
            return false;
        // Null or any non-ArrayKey is unequal. Otherwise two keys are equal exactly when every
        // field compares as zero.
        return compareTo( (ArrayKey) o ) == 0;
    }

    @Override
    public int hashCode() {
        return Hasher.hash( intKeyPart1, intKeyPart2, intKeyPart3, intKeyPart4,
                            shorts, contexts, converters );
    }

    @Override
    public int compareTo(ArrayKey other) {
        // Lexicographic order: keys whose intKeyPart1 is 3 and 5 are ordered by that part alone,
        // whatever the arrays hold. The arrays are reached only once all four ints match.
        int result;

        result = Comparer.compare( intKeyPart1, other.intKeyPart1 );
        if( result != 0 )
            return result;

        result = Comparer.compare( intKeyPart2, other.intKeyPart2 );
        if( result != 0 )
            return result;

        result = Comparer.compare( intKeyPart3, other.intKeyPart3 );
        if( result != 0 )
            return result;

        result = Comparer.compare( intKeyPart4, other.intKeyPart4 );
        if( result != 0 )
            return result;

        result = Comparer.compare( shorts, other.shorts );
        if( result != 0 )
            return result;

        result = Comparer.compare( contexts, other.contexts );
        if( result != 0 )
            return result;

        return Comparer.compare( converters, other.converters );
    }

    /**
     * Element of the contexts array, ordered by first, then second, then third.
     */
    public static class AppContext
            implements
            Comparable< AppContext > {
        public int first;
        public int second;
        public int third;

        public AppContext(int first, int second, int third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        @Override
        public int compareTo(AppContext other) {
            int result;

            result = Comparer.compare( first, other.first );
            if( result != 0 )
                return result;

            result = Comparer.compare( second, other.second );
            if( result != 0 )
                return result;

            return Comparer.compare( third, other.third );
        }
    }

    /**
     * Element of the converters array, ordered by its two int arrays and then by third.
     */
    public static class AbstractConverter
            implements
            Comparable< AbstractConverter > {
        public int[] first;
        public int[] second;
        public int third;
        public int fourth;

        public AbstractConverter(
                int[] first, int[] second,
                int third, int fourth
            ) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
        }

        // fourth takes no part in the ordering
        @Override
        public int compareTo(AbstractConverter other) {
            int result;

            result = Comparer.compare( first, other.first );
            if( result != 0 )
                return result;

            result = Comparer.compare( second, other.second );
            if( result != 0 )
                return result;

            return Comparer.compare( third, other.third );
        }
    }
}
