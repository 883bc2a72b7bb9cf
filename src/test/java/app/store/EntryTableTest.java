package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.flatbuffers.FlatBufferBuilder;

import org.junit.Test;

import java.nio.ByteBuffer;

import store.FieldWriter;

public class EntryTableTest {

    @Test
    public void entryTableReadsWhatTheBuilderWrote() {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int tag = b.createString("tag");
        b.startTable(3);
        b.addOffset(0, tag, 0);
        b.addByte(2, (byte) 7, 0);
        int entry = b.endTable();
        int entries = b.createVectorOfTables(new int[]{entry});
        int index = FieldWriter.writeIntVector(b, new int[]{5, 9});
        int name = b.createString("cfg");
        b.startTable(6);
        b.addLong(5, 42L, 0L);
        b.addOffset(0, name, 0);
        b.addOffset(1, index, 0);
        b.addInt(2, 3, 0);
        b.addOffset(4, entries, 0);
        b.addShort(3, (short) 2, 0);
        b.finish(b.endTable());

        ByteBuffer bb = b.dataBuffer();
        EntryTable table = new EntryTable().__init(bb.getInt(bb.position()) + bb.position(), bb);
        assertEquals("cfg", table.getName());
        assertEquals(2, table.getIndex());
        assertEquals(9, table.getIndexAt(1));
        assertEquals(3, table.getSize());
        assertEquals(2, table.getFlags());
        assertEquals(42L, table.getIntAt());
        assertEquals(1, table.getCount());
        assertEquals("tag", table.getEntry(0).getTag());
        assertEquals(7, table.getEntry(0).getType());
        assertNull(table.getEntry(0).getLabel());
    }
}
