/*
 * Adapts the platform SSL client session cache to SessionCache, looking up stored session bytes by
 * host and port and passing new session data to putAsync.
 */
package org;

import javax.net.ssl.SSLSession;

import com.android.org.conscrypt.SSLClientSessionCache;

import net.dralafen.SessionCache;

public class A17 implements SSLClientSessionCache {

    @Override public byte[] getSessionData(String host, int port) {
        return SessionCache.getSession(host, port);
    }

    @Override public void putSessionData(SSLSession session, byte[] sessionData) {
        SessionCache.putAsync(session, sessionData);
    }
}
