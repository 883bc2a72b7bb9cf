/*
 * Holds scan geometry as a message: width, height and two float coordinate lists, with presence of
 * width and height tracked in bitField. ScanGeometryBuilder changes its held instance through the
 * static mutators here, and dynamicMethod answers the base class's numbered requests.
 */
package app.barcode.schema;

import app.barcode.result.GeneratedMessageBase;
import app.barcode.result.ProtoList;
import app.barcode.result.MessageLiteOrBuilder;

public final class ScanGeometry extends GeneratedMessageBase implements MessageLiteOrBuilder {
    public static final ScanGeometry DEFAULT_INSTANCE;
    /**
     * Bit 1 marks width as set and bit 2 marks height, so after both setters run the value is 3.
     */
    public int bitField;
    public int height;
    public int width;
    public ProtoList xCoords = GeneratedMessageBase.emptyProtobufList();
    public ProtoList yCoords = GeneratedMessageBase.emptyProtobufList();
    public int reserved1;
    public int reserved2;

    static {
        ScanGeometry scanGeometry = new ScanGeometry();
        DEFAULT_INSTANCE = scanGeometry;
        GeneratedMessageBase.registerDefaultInstance(ScanGeometry.class, scanGeometry);
    }

    public ScanGeometry() {
    }

    /**
     * A list that reports itself unmodifiable, such as the initial one from emptyProtobufList, is
     * replaced by a mutable copy before the append. The first add on a fresh message therefore
     * allocates a new list, and later adds reuse it.
     */
    public static void addXCoords(ScanGeometry scanGeometry, float f) {
        ProtoList floatList = scanGeometry.xCoords;
        if (!floatList.isModifiable()) {
            scanGeometry.xCoords = GeneratedMessageBase.mutableCopy(floatList);
        }
        scanGeometry.xCoords.add(f);
    }

    public static void addYCoords(ScanGeometry scanGeometry, float f) {
        ProtoList floatList = scanGeometry.yCoords;
        if (!floatList.isModifiable()) {
            scanGeometry.yCoords = GeneratedMessageBase.mutableCopy(floatList);
        }
        scanGeometry.yCoords.add(f);
    }

    public static void setWidth(ScanGeometry scanGeometry, int i) {
        scanGeometry.bitField |= 1;
        scanGeometry.width = i;
    }

    public static void setHeight(ScanGeometry scanGeometry, int i) {
        scanGeometry.bitField |= 2;
        scanGeometry.height = i;
    }

    public static ScanGeometryBuilder newBuilder() {
        return (ScanGeometryBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static ScanGeometry defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The request code is shifted down by one. For example, i = 4 gives i2 = 3 and a new
        // ScanGeometry, and i = 6 gives the default instance. i = 2, or any code below 1 or above
        // 6, returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", "", "", "", ""};
            return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
        } else if (i2 == 3) {
            return new ScanGeometry();
        } else {
            if (i2 == 4) {
                return new ScanGeometryBuilder(null);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
