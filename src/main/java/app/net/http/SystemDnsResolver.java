/*
 * DNS lookup that delegates to OkHttp's system resolver and rethrows any failure as
 * UnknownHostException keeping only the original message.
 */
package app.net.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import app.analytics.params.keys.StringDecoder;
import okhttp3.Dns;

public class SystemDnsResolver implements Dns {
    static {
        // decoded value is not used
        StringDecoder.decode("");
    }

    @Override public List<InetAddress> lookup(String host) throws UnknownHostException {
        try {
            return SYSTEM.lookup(host);
        } catch (Exception e) {
            throw new UnknownHostException(e.getMessage());
        }
    }
}
