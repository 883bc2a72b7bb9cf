/*
 * Marker type that implements SchemaInfo and declares no members itself.
 */
package app.barcode.proto;

import app.barcode.result.SchemaInfo;

public final class TypeEighteenDecoder implements SchemaInfo {
}
