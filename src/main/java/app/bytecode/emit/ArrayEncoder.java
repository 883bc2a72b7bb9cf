/*
 * Serializes a FlatBuffers table with eight offset fields, plus helpers that build int vectors to
 * put in those fields. Callers build every vector first, because the builder rejects a new vector
 * while a table is still open. They then pass the returned offsets to encode, which opens an
 * eight-slot table, stores each offset in its slot and closes it through size. All methods act
 * only on the builder they are given; the class keeps no state.
 */
package app.bytecode.emit;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ArrayEncoder extends Table {
    
    // the builder prepends, so elements are written back to front
    public static int encodeTagVector(FlatBufferBuilder src, int[] list) {
        // Elements are four bytes wide with four-byte alignment; an empty array still gives a
        // valid zero-length vector.
        src.startVector(4, list.length, 4);
        for(int i = list.length - 1; i >= 0; i--) {
            // Values are stored as plain ints, not offsets; for {7, 8, 9} the loop pushes 9, 8, 7
            // and the vector reads back 7, 8, 9.
            src.addInt(list[i]);
        }
        return src.endVector();
    }
    
    public static int encodeLengthVector(FlatBufferBuilder src, int[] list) {
        src.startVector(4, list.length, 4);
        for(int i = list.length - 1; i >= 0; i--) {
            src.addInt(list[i]);
        }
        return src.endVector();
    }
    
    public static int encodeIndexVector(FlatBufferBuilder src, int[] list) {
        src.startVector(4, list.length, 4);
        for(int i = list.length - 1; i >= 0; i--) {
            src.addInt(list[i]);
        }
        return src.endVector();
    }
    
    public static int encodeKindVector(FlatBufferBuilder src, int[] list) {
        src.startVector(4, list.length, 4);
        for(int i = list.length - 1; i >= 0; i--) {
            src.addInt(list[i]);
        }
        return src.endVector();
    }
    
    public static int encodeFlagsVector(FlatBufferBuilder src, int[] list) {
        src.startVector(4, list.length, 4);
        for(int i = list.length - 1; i >= 0; i--) {
            src.addInt(list[i]);
        }
        return src.endVector();
    }
    
    public static int encodeModeVector(FlatBufferBuilder src, int[] list) {
        src.startVector(4, list.length, 4);
        for(int i = list.length - 1; i >= 0; i--) {
            src.addInt(list[i]);
        }
        return src.endVector();
    }
    
    public static int encodeScaleVector(FlatBufferBuilder src, int[] list) {
        src.startVector(4, list.length, 4);
        for(int i = list.length - 1; i >= 0; i--) {
            src.addInt(list[i]);
        }
        return src.endVector();
    }
    
    public static int encodeBaseVector(FlatBufferBuilder src, int[] list) {
        src.startVector(4, list.length, 4);
        for(int i = list.length - 1; i >= 0; i--) {
            src.addInt(list[i]);
        }
        return src.endVector();
    }
    
    public static int size(FlatBufferBuilder source) {
        // Closes the table opened by startTable and returns its offset; without an open table the
        // builder fails here.
        return source.endTable();
    }

    public static void encodeTag(FlatBufferBuilder src, int v) {
        // An offset of 0 equals the default, so the builder skips it unless defaults are forced,
        // and slot 0 is then absent.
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
    
    // fields are added from the last slot to the first
    public static int encode(FlatBufferBuilder src, int s, int p, int m, int r, int o, int a, int v, int z) {
        // Slot count 8 matches setter indices 0 to 7: s goes to slot 0, p to 1, m to 2, r to 3, o
        // to 4, a to 5, v to 6 and z to 7.
        src.startTable(8);
        // Reading does not depend on the add order, since the vtable records where each slot ended
        // up.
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
