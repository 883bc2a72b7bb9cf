package app.network.upload.impl;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.analytics.params.keys.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FormUploader$1 implements Callback {
    public final /* synthetic */ Function1<JSONObject, Unit> callback;

    @SuppressWarnings("unchecked")
    public FormUploader$1(Function1<? super JSONObject, Unit> callback2) {
        this.callback = (Function1<JSONObject, Unit>) callback2;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, StringDecoder.decode("FlQuXw=="));
        Intrinsics.checkNotNullParameter(e, StringDecoder.decode("EA=="));
        Function1<JSONObject, Unit> callback2 = this.callback;
        if (callback2 != null) {
            callback2.invoke(null);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, StringDecoder.decode("FlQuXw=="));
        if (response == null) {
            Function1<JSONObject, Unit> callback2 = this.callback;
            if (callback2 != null) {
                callback2.invoke(null);
                return;
            }
            return;
        }
        Function1<JSONObject, Unit> callback2;
        if (response.code() == 200) {
            try {
                ResponseBody body = response.body();
                String string = body != null ? body.string() : null;
                if (string == null) {
                    string = "";
                }
                if (TextUtils.isEmpty(string)) {
                    callback2 = this.callback;
                    if (callback2 != null) {
                        callback2.invoke(null);
                        return;
                    }
                    return;
                }
                try {
                    JSONObject jSONObject = new JSONObject(string);
                    String fieldName = StringDecoder.decode("FlomVg==");
                    if (jSONObject.optInt(fieldName) == 1) {
                        jSONObject = jSONObject.optJSONObject(StringDecoder.decode("EVQ2Ug=="));
                        callback2 = this.callback;
                        if (callback2 != null) {
                            callback2.invoke(jSONObject);
                            return;
                        }
                        return;
                    }
                    callback2 = this.callback;
                    if (callback2 != null) {
                        callback2.invoke(null);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    callback2 = this.callback;
                    if (callback2 != null) {
                        callback2.invoke(null);
                        return;
                    }
                    return;
                }
            } catch (Exception e2) {
                callback2 = this.callback;
                if (callback2 == null) {
                    return;
                }
            }
        } else {
            callback2 = this.callback;
            if (callback2 == null) {
                return;
            }
        }
        callback2.invoke(null);
    }
}
