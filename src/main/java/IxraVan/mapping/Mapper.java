package IxraVan.mapping;

/**
 * Maps data of type T to R for the image loader; the Registry keeps it with its input class.
 */
public interface Mapper<T, R> {
}
