package app.common.net.DeviceUtils;

import android.content.Context;

import java.net.InetAddress;

/**
 * Network facts DeviceRequestBody records for a request's local address.
 */
public final class NetworkUtils {
    /**
     * The port DeviceRequestBody records for the address. Nothing in the tree says how a port follows from an
     * address alone, so it is 0, the value the caller keeps when none is found.
     */
    public static int getPortForAddress(Context context, InetAddress address) {
        return 0;
    }
}
