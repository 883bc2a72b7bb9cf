package org;

import javax.net.ssl.SSLSession;

import org.apache.harmony.xnet.provider.jsse.SSLClientSessionCache;

import net.dralafen.SessionCache;

public class A17 implements SSLClientSessionCache {

    @Override public byte[] getSessionData(String host, int port) {
        return SessionCache.loadSessionData(host, port);
    }

    @Override public void putSessionData(SSLSession session, byte[] sessionData) {
        SessionCache.storeSessionData(session, sessionData);
    }
}
