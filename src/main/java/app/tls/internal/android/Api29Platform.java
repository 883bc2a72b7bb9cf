/*
 * Android platform layer for SDK 29 and above. Construction builds a fixed list of socket adapters
 * and keeps only those reporting isSupported; trust-manager lookup, TLS extension setup and
 * protocol selection each go to the first adapter that matches the given socket or factory. With
 * no match, the lookups return null and configureTlsExtensions does nothing. Chain cleaning
 * prefers AppContext's cleaner and otherwise uses the superclass's. PlatformFactory builds an
 * instance only when SUPPORTED is true.
 */
package app.tls.internal.android;

import android.annotation.SuppressLint;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

import app.tls.internal.android.adapters.CacheLogger;
import app.tls.internal.android.adapters.ApiTask;
import app.tls.internal.android.adapters.AbstractSorter;
import app.tls.internal.android.adapters.AbstractConverter;
import app.tls.internal.android.adapters.AppContext;
import app.tls.internal.android.adapters.ExtraSocketAdapters;
import app.tls.internal.android.adapters.StringDecryptor;
import app.tls.internal.certs.ChainCleaner;

import DaoHolder.collections.ColumnTable;
import DaoHolder.runtime.internal.NullChecks;
import DaoHolder.runtime.internal.AnimationOptions;

public final class Api29Platform extends AppInitializer {
    public static final PlatformFactory Companion = new PlatformFactory(null);
    /**
     * Computed once when the class is initialized, from INSTANCE.isAvailable() and an SDK level of
     * at least 29; isAvailable and PlatformFactory only read this fixed value.
     */
    public static final boolean SUPPORTED = INSTANCE.isAvailable() && Build.VERSION.SDK_INT >= 29;
    /**
     * Kept in the order of the candidate list, so when several adapters match, the earlier one
     * wins.
     */
    public final List<ApiTask> socketAdapters;

    public Api29Platform() {
        // AbstractConverter's adapter is listed directly, while the other three results are each
        // wrapped in CacheLogger.
        Iterable<ApiTask> candidates = ColumnTable.listOf(new ApiTask[]{AbstractConverter.INSTANCE.buildIfSupported(), new CacheLogger(StringDecryptor.INSTANCE.buildIfSupported()), new CacheLogger(AbstractSorter.INSTANCE.buildIfSupported()), new CacheLogger(ExtraSocketAdapters.INSTANCE.buildIfSupported())});
        List<ApiTask> supported = new ArrayList<>();
        for (ApiTask candidate : candidates) {
            // Filtering once here means every later lookup scans only the adapters that reported
            // support.
            if (candidate.isSupported()) {
                supported.add(candidate);
            }
        }
        this.socketAdapters = supported;
    }

    @Override
    public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) throws IllegalAccessException {
        ApiTask match;
        NullChecks.checkParameter(sslSocketFactory, "sslSocketFactory");
        // Linear scan that stops at the first adapter whose matchesSocketFactory is true.
        Iterator<ApiTask> it = this.socketAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            ApiTask next = it.next();
            if (next.matchesSocketFactory(sslSocketFactory)) {
                match = next;
                break;
            }
        }
        ApiTask adapter = match;
        if (adapter != null) {
            return adapter.trustManager(sslSocketFactory);
        }
        // Returned when no adapter matches the factory.
        return null;
    }

    @Override
    public ChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        NullChecks.checkParameter(trustManager, "trustManager");
        ChainCleaner buildIfSupported = AppContext.INSTANCE.buildIfSupported(trustManager);
        // Falls back to the superclass cleaner when AppContext's builder returns null.
        return buildIfSupported != null ? buildIfSupported : super.buildCertificateChainCleaner(trustManager);
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        ApiTask match;
        NullChecks.checkParameter(sslSocket, "sslSocket");
        NullChecks.checkParameter(protocols, "protocols");
        Iterator<ApiTask> it = this.socketAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            ApiTask next = it.next();
            if (next.matchesSocket(sslSocket)) {
                match = next;
                break;
            }
        }
        ApiTask adapter = match;
        // Without a matching adapter the socket is left as it is, with no error.
        if (adapter != null) {
            adapter.configureTls(sslSocket, hostname, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        ApiTask match;
        NullChecks.checkParameter(sslSocket, "sslSocket");
        Iterator<ApiTask> it = this.socketAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            ApiTask next = it.next();
            if (next.matchesSocket(sslSocket)) {
                match = next;
                break;
            }
        }
        ApiTask adapter = match;
        if (adapter != null) {
            // Whatever the matching adapter reports is returned; null when none matches.
            return adapter.selectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean isCleartextTrafficPermitted(String hostname) {
        NullChecks.checkParameter(hostname, "hostname");
        // The lint suppression relies on this class being built only when the SDK level is 29 or
        // higher.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }


    public static final class PlatformFactory {
        public PlatformFactory() {
        }

        /**
         * The marker argument is ignored; this behaves the same as the no-argument constructor.
         */
        public PlatformFactory(AnimationOptions marker) {
            this();
        }

        public final AppInitializer buildIfSupported() {
            if (isSupported()) {
                // Null on devices where SUPPORTED is false, so callers must check the result.
                return new Api29Platform();
            }
            return null;
        }

        public final boolean isSupported() {
            return Api29Platform.isAvailable();
        }
    }

    public static final boolean isAvailable() {
        return SUPPORTED;
    }

}
