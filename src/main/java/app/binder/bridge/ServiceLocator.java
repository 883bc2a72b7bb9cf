package app.binder.bridge;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Binder services by key: providers registered in this process hand out the binder of a key, and a fetcher turns
 * it into the service's interface. A process where no provider serves the key gets null (its callers then read
 * their files themselves).
 */
public final class ServiceLocator {
    private static final List<BinderProvider> providers = new CopyOnWriteArrayList<>();

    private ServiceLocator() {
    }

    public interface BinderProvider {
        IBinder getBinder(Context context, String key);
    }

    public interface ServiceFetcher {
        IInterface getInterface(IBinder binder);
    }

    public static void register(BinderProvider provider) {
        if (!providers.contains(provider)) {
            providers.add(provider);
        }
    }

    public static IInterface get(Context context, String key, ServiceFetcher fetcher) {
        for (BinderProvider provider : providers) {
            IBinder binder = provider.getBinder(context, key);
            if (binder != null) {
                return fetcher.getInterface(binder);
            }
        }
        return null;
    }
}
