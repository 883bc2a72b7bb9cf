package IxraVan.decoding;

/**
 * A decoder the image loader's Registry holds (its members are not called here).
 */
public interface Decoder {
}
