/*
 * Final class with no members; only its type and instances matter.
 */
package app.core.common.vision.barcode.parcel;

public final class EmptyToken {
}
