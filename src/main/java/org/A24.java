/*
 * Bridges the platform SSL client session cache interface to SessionCache: reads fetch bytes by
 * host and port, and writes go through putAsync.
 */
package org;

import com.android.org.conscrypt.SSLClientSessionCache;

import javax.net.ssl.SSLSession;

import net.dralafen.SessionCache;

public class A24 implements SSLClientSessionCache {

    @Override public byte[] getSessionData(String host, int port) {
        return SessionCache.getSession(host, port);
    }

    @Override public void putSessionData(SSLSession session, byte[] sessionData) {
        SessionCache.putAsync(session, sessionData);
    }
}
