package IxraVan;

import IxraVan.DaoHolder.AppInitializer;

public final class RegistryWrapper implements AccessibilityAppScanner.CacheImpl {
    private final AccessibilityAppScanner registry;

    public RegistryWrapper(final AccessibilityAppScanner registry) {
        this.registry = registry;
    }

    @Override
    public final AccessibilityAppScanner wrap(AppInitializer appInitializer) {
        AccessibilityAppScanner.CacheImpl.Attacher.attach(registry, appInitializer);
        return registry;
    }
}
