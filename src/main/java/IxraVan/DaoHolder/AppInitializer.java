package IxraVan.DaoHolder;

/**
 * What RegistryWrapper.wrap is given. Its callers use none of its members.
 */
public interface AppInitializer {
}
