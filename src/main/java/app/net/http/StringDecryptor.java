/*
 * Static factory that wraps the given Context in a new RequestTask.
 */
package app.net.http;

import android.content.Context;

import app.net.http.core.ConfigBuilderBase;

public class StringDecryptor {
    public static <T> ConfigBuilderBase create(Context context) {
        return new RequestTask(context);
    }
}
