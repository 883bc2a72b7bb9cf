package IxraVan.conversion;

/**
 * A converter the image loader's Registry holds (its members are not called here).
 */
public interface AbstractConverter {
}
