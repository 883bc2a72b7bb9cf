/*
 * Marker type that implements SchemaInfo and adds no members of its own.
 */
package app.barcode.proto;

import app.barcode.result.SchemaInfo;

public final class CacheMarker implements SchemaInfo {
}
