package app.account.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * The supervisor a ConnectionState reports to: the lock its callbacks run under, the handler of
 * its delayed message 1, the binder it binds through, the context it binds from and the delay of
 * that message.
 */
public class AbstractSetBase {
    public final Object lock = new Object();
    public final Handler handler;
    public final ServiceBinder binder;
    public final Context context;
    public final long timeout;

    public AbstractSetBase(Context context, Handler handler, ServiceBinder binder, long timeout) {
        this.context = context;
        this.handler = handler;
        this.binder = binder;
        this.timeout = timeout;
    }

    public static Object detectorOptions(AbstractSetBase base) {
        return base.lock;
    }

    public static Handler getHandler(AbstractSetBase base) {
        return base.handler;
    }

    public static ServiceBinder modelInfo(AbstractSetBase base) {
        return base.binder;
    }

    public static Context getPackageName(AbstractSetBase base) {
        return base.context;
    }

    public static long getTimeout(AbstractSetBase base) {
        return base.timeout;
    }

    /**
     * Binds and unbinds services for a ConnectionState (as the served ConnectionTracker does).
     */
    public interface ServiceBinder {
        boolean bind(Context context, String name, Intent intent, ServiceConnection connection, int flags, @Nullable Executor executor);

        void unbindService(Context context, ServiceConnection connection);
    }
}
