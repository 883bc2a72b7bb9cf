package app.bytecode.emit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

import org.junit.Test;

/** The FlatBuffers records written by the project's own writer methods read back through its tables. */
public class FlatRecordsTest {

    private static ByteBuffer copy(FlatBufferBuilder builder) {
        return ByteBuffer.wrap(builder.sizedByteArray());
    }

    @Test
    public void packageRecordReadsBackItsFieldsAndMissingOnesAsDefaults() {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int pkg = b.createString("com.example.app");
        int title = b.createString("abc123");
        int label = b.createString("Example");
        // appName and mimeType are left out (offset 0), entryFlags is the default 0
        b.finish(DataRecord.create(b, pkg, 0, 0, (byte) 1, title, 0, 42, 0L, 0L, 1000L, 2000L, label, 3000L));

        DataRecord r = DataRecord.fromBuffer(copy(b));
        assertEquals("com.example.app", r.getPackageName());
        assertEquals((byte) 1, r.getFlags());
        assertEquals("abc123", r.getTitle());
        assertEquals(42, r.getRevision());
        assertEquals(1000L, r.getSize());
        assertEquals(2000L, r.getModifiedTime());
        assertEquals("Example", r.getLabel());
        assertEquals(3000L, r.getLastAccess());
        assertNull(r.getAppName());
        assertNull(r.getMimeType());
        assertEquals(0, r.getEntryFlags());
    }

    @Test
    public void intVectorFieldReadsBackInOrder() {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int name = b.createString("ids");
        int vec = IntVectorTable.createHolder1Vector(b, new int[]{7, -3, 65536});
        b.finish(IntVectorTable.createIntVectorTable(b, name, vec, 99L, 0));

        IntVectorTable t = IntVectorTable.getRootAsIntVectorTable(copy(b));
        int[] read = new int[t.holder1Length()];
        for (int i = 0; i < read.length; i++) read[i] = t.holder1(i);
        assertArrayEquals(new int[]{7, -3, 65536}, read);
        assertEquals("ids", t.holder0());
        assertEquals(99L, t.holder2());
        assertNull(t.holder3());
    }
}
