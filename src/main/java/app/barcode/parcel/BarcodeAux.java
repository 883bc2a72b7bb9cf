/*
 * Final class with no members; it holds no state or behaviour.
 */
package app.barcode.parcel;

public final class BarcodeAux {
}
