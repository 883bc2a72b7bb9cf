/*
 * Copies an HttpConfig into the NetManager singleton at most once per process. The static
 * AtomicBoolean records whether this has happened. Only a call made while the flag is false copies
 * the base URL, client, interceptors and tag. Every later call returns without doing anything.
 */
package app.net2;

import com.weldeza.net.NetManager;

import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 网络初始化，仅执行一次
 */
public final class NetHelper {

    public static final Initializer initializer = new Initializer(null);

    public static AtomicBoolean initialized = new AtomicBoolean(false);

    public static final AtomicBoolean getInitialized() {
        return NetHelper.initialized;
    }

    public static final class Initializer {
        public Initializer() {
        }

        public Initializer(DefaultConstructorMarker marker) {
            this();
        }

        public final void init(HttpConfig config) {
            Intrinsics.checkNotNullParameter(config, StringDecoder.decode(""));
            // Once the flag is true, a second config with a different base URL is ignored instead
            // of replacing the first.
            if (!NetHelper.getInitialized().get()) {
                NetManager manager = NetManager.Companion.getInstance();
                manager.setBaseUrl(config.getBaseUrl());
                manager.setClient(config.getClient());
                manager.setInterceptors(config.getInterceptors());
                manager.setTag(config.getTag());
                // The flag is set only after all four setters have run.
                NetHelper.getInitialized().set(true);
            }

        }
    }
}
