package app.barcode.result;

import java.util.LinkedHashMap;

/**
 * Map held by a map field of a message (FileDao's tags).
 */
public class ProtoMap extends LinkedHashMap<Object, Object> {
}
