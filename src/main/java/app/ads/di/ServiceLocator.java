/*
 * Singleton facade that forwards typed lookups to ServiceRegistry's shared map.
 */
package app.ads.di;

public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public final <T extends NetBase> T get(Class<T> cls) {
        return ServiceRegistry.INSTANCE.get(cls);
    }
}
