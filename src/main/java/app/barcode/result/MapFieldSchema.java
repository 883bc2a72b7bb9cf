package app.barcode.result;

/**
 * Schema of a message's map fields; SchemaRegistry holds the lite one and, where the full runtime
 * is on the class path, its subclass.
 */
public class MapFieldSchema {
}
