package app.barcode.parcel;

/**
 * Interface for converting an object into an {@link ImageFrame}.
 */
public interface Converter {

    /**
     * Converts this object into an {@link ImageFrame}.
     *
     * @return an {@link ImageFrame} representing the converted frame
     */
    ImageFrame convert();
}
