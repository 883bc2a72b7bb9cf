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

import com.weldeza.bridge.paster.PasteManager;

import app.analytics.params.keys.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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
                             Function1<? super JSONObject, Unit> callback) {
        Intrinsics.checkNotNullParameter(keyApp, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(selectedGoId, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(namespace, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(licenseServerVersion, StringDecoder.decode(""));
        OkHttpClient client = getClient();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(StringDecoder.decode(""), namespace
                + System.currentTimeMillis() + StringDecoder.decode(""), RequestBody.create(MediaType.parse(StringDecoder.decode("")), keyApp)).
                addFormDataPart(StringDecoder.decode(""), selectedGoId).addFormDataPart(StringDecoder.decode(""), String.valueOf(key)).
                addFormDataPart(StringDecoder.decode(""), namespace).addFormDataPart(StringDecoder.decode(""), String.valueOf(matchingStartWithoutPrefix)).
                addFormDataPart(StringDecoder.decode(""), licenseServerVersion.toString()).build();
        Intrinsics.checkNotNullExpressionValue(body, StringDecoder.decode(""));
        Request request = new Request.Builder().url(PasteManager.INSTANCE.getHostName()
                + StringDecoder.decode("")).post(body).build();
        Intrinsics.checkNotNullExpressionValue(request, StringDecoder.decode(""));
        if (client != null) {
            Call call = client.newCall(request);
            if (call != null) {
                call.enqueue(new FormUploader$1(callback));
            }
        }
    }

}
