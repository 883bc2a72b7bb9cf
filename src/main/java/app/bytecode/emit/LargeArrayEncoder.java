/*
 * Serializes a FlatBuffers table with ten offset fields, plus helpers that build vectors whose
 * elements are offsets to objects already in the builder. A caller first builds the referenced
 * objects, then their vectors, and only then calls encode. encode opens a ten-slot table, stores
 * each offset and closes it through size. The vector helpers differ from the single-field setters
 * only in the slot their result is meant for. The class holds no state of its own.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class LargeArrayEncoder extends Table {
    
    // the builder prepends, so elements are written back to front
    public static int encodeTagVector(FlatBufferBuilder src, int[] list) {
        // Each element is a four-byte offset at four-byte alignment; an empty array gives a
        // zero-length vector.
        src.startVector(4, list.length, 4);
        for(int i = list.length - 1; i >= 0; i--) {
            // addOffset changes each absolute offset into a distance from this element, so every
            // entry must refer to something written earlier; the reversed loop keeps list[0]
            // first.
            src.addOffset(list[i]);
        }
        // Returns the vector's offset, which goes into a table through one of the slot setters.
        return src.endVector();
    }
    
    public static int encodeLengthVector(FlatBufferBuilder src, int[] list) {
        src.startVector(4, list.length, 4);
        for(int i = list.length - 1; i >= 0; i--) {
            src.addOffset(list[i]);
        }
        return src.endVector();
    }
    
    public static int encodeIndexVector(FlatBufferBuilder src, int[] list) {
        src.startVector(4, list.length, 4);
        for(int i = list.length - 1; i >= 0; i--) {
            src.addOffset(list[i]);
        }
        return src.endVector();
    }
    
    public static int encodeKindVector(FlatBufferBuilder src, int[] list) {
        src.startVector(4, list.length, 4);
        for(int i = list.length - 1; i >= 0; i--) {
            src.addOffset(list[i]);
        }
        return src.endVector();
    }
    
    public static int encodeFlagsVector(FlatBufferBuilder src, int[] list) {
        src.startVector(4, list.length, 4);
        for(int i = list.length - 1; i >= 0; i--) {
            src.addOffset(list[i]);
        }
        return src.endVector();
    }
    
    public static int encodeModeVector(FlatBufferBuilder src, int[] list) {
        src.startVector(4, list.length, 4);
        for(int i = list.length - 1; i >= 0; i--) {
            src.addOffset(list[i]);
        }
        return src.endVector();
    }
    
    public static int encodeScaleVector(FlatBufferBuilder src, int[] list) {
        src.startVector(4, list.length, 4);
        for(int i = list.length - 1; i >= 0; i--) {
            src.addOffset(list[i]);
        }
        return src.endVector();
    }
    
    public static int encodeBaseVector(FlatBufferBuilder src, int[] list) {
        src.startVector(4, list.length, 4);
        for(int i = list.length - 1; i >= 0; i--) {
            src.addOffset(list[i]);
        }
        return src.endVector();
    }
    
    public static int size(FlatBufferBuilder source) {
        // Closes the table opened by startTable and returns its offset; without an open table the
        // builder fails here.
        return source.endTable();
    }

    public static void encodeTag(FlatBufferBuilder src, int v) {
        src.addOffset(0, v, 0);
    }
    
    public static void encodeLength(FlatBufferBuilder src, int v) {
        src.addOffset(1, v, 0);
    }
    
    public static void encodeIndex(FlatBufferBuilder src, int v) {
        src.addOffset(2, v, 0);
    }
    
    public static void encodeKind(FlatBufferBuilder src, int v) {
        src.addOffset(3, v, 0);
    }
    
    public static void encodeFlags(FlatBufferBuilder src, int v) {
        src.addOffset(4, v, 0);
    }
    
    public static void encodeMode(FlatBufferBuilder src, int v) {
        src.addOffset(5, v, 0);
    }
    
    public static void encodeScale(FlatBufferBuilder src, int v) {
        src.addOffset(6, v, 0);
    }
    
    public static void encodeBase(FlatBufferBuilder src, int v) {
        src.addOffset(7, v, 0);
    }
    
    public static void encodeRange(FlatBufferBuilder src, int v) {
        // Slots 8 and 9 exist only in this ten-slot layout; like the other slots, a 0 value is
        // skipped unless defaults are forced.
        src.addOffset(8, v, 0);
    }
    
    public static void encodeLimit(FlatBufferBuilder src, int v) {
        src.addOffset(9, v, 0);
    }
    
    // fields are added from the last slot to the first
    public static int encode(FlatBufferBuilder src, int s, int p, int m, int r, int o, int a, int v, int z, int y, int x) {
        // Ten slots: s goes to 0, p to 1, m to 2, r to 3, o to 4, a to 5, v to 6, z to 7, y to 8
        // and x to 9, so a call that swaps y and x silently swaps range and limit.
        src.startTable(10);
        // Add order only changes the byte layout, because the vtable records where each slot
        // lands.
        encodeLimit(src, x);
        encodeRange(src, y);
        encodeBase(src, z);
        encodeScale(src, v);
        encodeMode(src, a);
        encodeFlags(src, o);
        encodeKind(src, r);
        encodeIndex(src, m);
        encodeLength(src, p);
        encodeTag(src, s);
        return size(src);
    }
    
}
