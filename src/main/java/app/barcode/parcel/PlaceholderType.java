package app.barcode.parcel;

// Type without fields; TypeRegistrar registers its encoder.
public final class PlaceholderType
{
}
