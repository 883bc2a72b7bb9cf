/*
 * Extends the deflate request body with abstract device hooks such as device ID, channel,
 * signature, operator and installed app list. On each intercept, it records the interface name and
 * port for the connection socket's local address, then hands the chain to the parent interceptor.
 */
package app.net.request;

import android.content.Context;

import java.net.InetAddress;
import java.net.Socket;
import java.util.List;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Response;

public abstract class DeviceRequestBody extends DeflateRequestBody {

    public Context appContext;

    /**
     * Overwritten by every intercept; null when there is no connection, socket or local address,
     * or when a lookup fails.
     */
    public String ipAddress;
    public int port = 0;

    @Deprecated
    public DeviceRequestBody(Context context) {
        // The name passed up is always empty for this subclass.
        super(context, "");
        this.appContext = context;
    }

    @Override
    public final Context getContext() {
        return appContext;
    }


    @Override
    public final Response intercept(Interceptor.Chain chain) {
        String ipAddress = null;
        int port = 0;

        try {
            Connection connection = chain.connection();
            if (connection != null) {
                Socket socket = connection.socket();
                if (socket != null) {
                    InetAddress inetAddress = socket.getLocalAddress();
                    if (inetAddress != null) {
                        ipAddress = app.sysinfo.DeviceUtil.getInterfaceName(inetAddress);
                        port = app.common.net.DeviceUtils.NetworkUtils.getPortForAddress(appContext, inetAddress);
                    }

                }
            }
        } catch (Exception ignore) {
        }

        // Assigned after the lookup even on failure, so values from a previous request are cleared
        // rather than kept.
        this.ipAddress = ipAddress;
        this.port = port;

        return super.intercept(chain);
    }

    public final String getIpAddress() {
        return ipAddress;
    }

    public final int getPort() {
        return port;
    }

    public abstract String getDeviceId(Context context);

    public abstract String getChannel();

    public abstract String getAppSignature(Context context);

    public abstract String getAppVersion();

    public abstract List<String> getAppList(Context context);

    public abstract byte[] getExtraBytes();

    public abstract String getOperator(Context context);

    public abstract String getModel();

    public abstract String getAppKey();

}
