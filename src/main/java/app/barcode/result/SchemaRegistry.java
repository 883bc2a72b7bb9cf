/*
 * Holds two map-field schemas. FULL_SCHEMA is created by reflection from the full protobuf runtime
 * when that class can be loaded, and LITE_SCHEMA is always a plain MapFieldSchema.
 */
package app.barcode.result;

public final class SchemaRegistry {
    public static final MapFieldSchema FULL_SCHEMA;
    public static final MapFieldSchema LITE_SCHEMA;

    static {
        MapFieldSchema mapFieldSchema = null;
        try {
            mapFieldSchema = (MapFieldSchema)
                    Class.forName("com.google.protobuf.MapFieldSchemaFull")
                            .getDeclaredConstructor().newInstance();
        } catch (Exception ignore) {
        }
        FULL_SCHEMA = mapFieldSchema;
        LITE_SCHEMA = new MapFieldSchema();
    }

    public static MapFieldSchema getFullSchema() {
        return FULL_SCHEMA;
    }

    public static MapFieldSchema getLiteSchema() {
        return LITE_SCHEMA;
    }
}
