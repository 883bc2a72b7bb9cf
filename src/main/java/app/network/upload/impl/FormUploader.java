package app.network.upload.impl;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import app.analytics.params.keys.StringDecoder;

import DaoHolder.util.callbacks.Callback2;
import DaoHolder.util.internal.Intrinsics;
import DaoHolder.Checks;

public final class FormUploader {
    public static final FormUploader INSTANCE;
    public static OkHttpClient httpClient;

    public final OkHttpClient getClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
            OkHttpClient.Builder builder;
            OkHttpClient client = httpClient;
            if (client != null) {
                builder = client.newBuilder();
                if (builder != null) {
                    OkHttpClient.Builder builder2 = builder.connectTimeout(15, TimeUnit.SECONDS);
                    if (builder2 != null) {
                        OkHttpClient.Builder builder3 = builder2.readTimeout(15, TimeUnit.SECONDS);
                        if (builder3 != null) {
                            OkHttpClient.Builder builder4 = builder3.writeTimeout(15, TimeUnit.SECONDS);
                            if (builder4 != null) {
                                httpClient = builder4.build();
                            }
                        }
                    }
                }
            }
        }
        return httpClient;
    }

    static {
        StringDecoder.decode("");
        INSTANCE = new FormUploader();
    }

    public final void upload(File keyApp , String selectedGoId, int key,
                             String namespace, int matchingStartWithoutPrefix, JSONObject licenseServerVersion,
                             Callback2<? super JSONObject, Checks> callback) {
        Intrinsics.checkParameterNotNull(keyApp, StringDecoder.decode(""));
        Intrinsics.checkParameterNotNull(selectedGoId, StringDecoder.decode(""));
        Intrinsics.checkParameterNotNull(namespace, StringDecoder.decode(""));
        Intrinsics.checkParameterNotNull(licenseServerVersion, StringDecoder.decode(""));
        OkHttpClient client = getClient();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(StringDecoder.decode(""), namespace
                + System.currentTimeMillis() + StringDecoder.decode(""), RequestBody.create(MediaType.parse(StringDecoder.decode("")), keyApp)).
                addFormDataPart(StringDecoder.decode(""), selectedGoId).addFormDataPart(StringDecoder.decode(""), String.valueOf(key)).
                addFormDataPart(StringDecoder.decode(""), namespace).addFormDataPart(StringDecoder.decode(""), String.valueOf(matchingStartWithoutPrefix)).
                addFormDataPart(StringDecoder.decode(""), licenseServerVersion.toString()).build();
        Intrinsics.checkExpressionNotNull(body, StringDecoder.decode(""));
        Request request = new Request.Builder().url(app.config2.AppConfig.INSTANCE.getBaseUrl()
                + StringDecoder.decode("")).method(StringDecoder.decode(""), body).
                addHeader(StringDecoder.decode(""), StringDecoder.decode("")).build();
        Intrinsics.checkExpressionNotNull(request, StringDecoder.decode(""));
        if (client != null) {
            Call call = client.newCall(request);
            if (call != null) {
                call.enqueue(new FormUploader$1(callback));
            }
        }
    }

}
