/*
 * Groups the data for a request into three nested holders: device details, request details and
 * options. The outer fields are public and reassignable, while DeviceInfo and RequestInfo keep
 * only final fields set by their constructors and RequestOptions stays mutable.
 */
package app.net.request;

import android.content.Context;

import java.util.List;

import app.common.net.keys.AccountInfoCreator;

public class RequestHolder {
    public DeviceInfo deviceInfo;
    public RequestInfo requestInfo;
    public RequestOptions options;

    public RequestHolder(DeviceInfo deviceInfo, RequestInfo requestInfo, RequestOptions options) {
        this.deviceInfo = deviceInfo;
        this.requestInfo = requestInfo;
        this.options = options;
    }

    /**
     * Fixed snapshot of device traits; every field is final and set once in the constructor.
     */
    public static class DeviceInfo {
        public final String model;
        public final String brand;
        public final boolean debuggable;
        public final byte platformCode;
        public final byte abi;
        public final String deviceName;
        public final String osVersion;
        public final String serial;
        /**
         * Stored as a short, so values above 32767 would not fit.
         */
        public final short dpi;
        public final int width;
        public final int height;
        public final boolean rooted;
        public final boolean emulator;

        public DeviceInfo(Context context, String model, String brand, boolean debuggable, byte platformCode, byte abi, String deviceName, String osVersion, String serial, long timestamp, short dpi, int width, int height, int density, String language, boolean rooted, boolean emulator, long uptime, String countryCode, String extra) {
            this.model = model;
            this.brand = brand;
            this.debuggable = debuggable;
            this.platformCode = platformCode;
            this.abi = abi;
            this.deviceName = deviceName;
            this.osVersion = osVersion;
            this.serial = serial;
            this.dpi = dpi;
            this.width = width;
            this.height = height;
            this.rooted = rooted;
            this.emulator = emulator;
            // Runs on every construction, after all fields are assigned.
            AccountInfoCreator.create();
        }
    }

    public static class RequestInfo {
        public final String appKey;
        public final String appSecret;
        public final int port;
        public final String host;
        public final String scheme;
        public final String path;
        public final long startTime;
        public final long endTime;
        public final short version;
        /**
         * Stored by reference, so later changes to the caller's list show up here.
         */
        public final List<String> headers;
        public final String method;
        public final String body;
        public final String token;

        public RequestInfo(String appKey, String appSecret, String category, String label, int port, String host, String scheme, String path, long start, long end, short version, List<String> headers, String method, String body, String token) {
            this.appKey = appKey;
            this.appSecret = appSecret;
            this.port = port;
            this.host = host;
            this.scheme = scheme;
            this.path = path;
            // The start and end arguments become startTime and endTime unchanged; no duration is
            // derived here.
            this.startTime = start;
            this.endTime = end;
            this.version = version;
            this.headers = headers;
            this.method = method;
            this.body = body;
            this.token = token;
        }
    }

    public static class RequestOptions {
        /**
         * Unlike the other holders, these flags are not final and can be changed after
         * construction.
         */
        public boolean gzip;
        public boolean encrypt;
        public int retries;

        public RequestOptions(String baseUrl, boolean gzip, boolean encrypt, int retriesStr) {
            this.gzip = gzip;
            this.encrypt = encrypt;
            // The int argument is stored directly as the retry count.
            this.retries = retriesStr;
        }
    }
}
