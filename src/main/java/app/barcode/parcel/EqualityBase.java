/*
 * Public base class with only an empty constructor, extended by ObjectEquality.
 */
package app.barcode.parcel;

public class EqualityBase {
	public EqualityBase() {}
}
