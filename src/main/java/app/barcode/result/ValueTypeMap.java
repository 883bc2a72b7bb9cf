package app.barcode.result;

/**
 * Type of the argument the builders IntParcelHolderFactory and ParcelConfigHolder take and never read.
 */
public final class ValueTypeMap {
}
