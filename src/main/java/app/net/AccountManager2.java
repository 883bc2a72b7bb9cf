/*
 * Copies every entry of the map from DeviceIds.getHeaders onto an OkHttp request builder;
 * addHeader appends, so same-named headers already present are kept.
 */
package app.net;

import android.content.Context;

import java.util.Map;

import okhttp3.Request;

import app.common.net.DeviceIds;

public class AccountManager2 {

    public static void addHeaders(Context context, Request.Builder request) {
        for (Map.Entry<String, String> header : DeviceIds.getHeaders(context).entrySet()) {

            request.addHeader(header.getKey(), header.getValue());
        }
    }

}
