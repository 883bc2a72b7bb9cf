package IxraVan;

import IxraVan.DaoHolder.AppInitializer;

/**
 * The registry that RegistryWrapper hands out. Its callers use none of its members.
 */
public interface AccessibilityAppScanner {

    /** Gives the registry for an initializer. */
    interface CacheImpl {
        AccessibilityAppScanner wrap(AppInitializer appInitializer);

        final class Attacher {
            /**
             * Called before the registry is handed out; its caller uses no result, and nothing in the tree says
             * more of what attaching does, so it does nothing.
             */
            public static void attach(AccessibilityAppScanner registry, AppInitializer appInitializer) {
            }
        }
    }
}
