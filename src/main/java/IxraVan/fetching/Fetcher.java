package IxraVan.fetching;

/**
 * Fetches data of type T for the image loader; the Registry keeps it with its data class.
 */
public interface Fetcher<T> {
}
