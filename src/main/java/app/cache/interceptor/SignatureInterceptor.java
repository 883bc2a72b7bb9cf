/*
 * Adds a signature header and a device-info header to each outgoing OkHttp request in process. The
 * url, device id and token come from the record passed to the constructor or, if none was given,
 * from the account stored on the device. A request without a body is signed with a header built
 * from the url. Otherwise the body is read into a string and handed to RequestSigner. When any of
 * those three values is empty, signing is skipped and only the device-info header is added.
 */
package app.cache.interceptor;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import app.db.entity.AccountRecord;
import app.account.user.info.AccountHelper;
import app.cache.util2.CacheHelper;
import app.cache.util2.DeviceInfo;
import app.cache.util2.RequestSigner;
import app.db.entity.BaseInterceptor;
import okio.Buffer;
import app.analytics.params.keys.StringDecoder;

public class SignatureInterceptor extends BaseInterceptor {

    public Context appContext;
    /**
     * Optional fixed account; when null, each call reads the stored account again.
     */
    public AccountRecord record;

    public SignatureInterceptor(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public SignatureInterceptor(Context context, AccountRecord record) {
        this.appContext = context.getApplicationContext();
        this.record = record;
    }

    @Override
    public String getKey(String url) {
        // Returning null gives this interceptor no cache key.
        return null;
    }

    @Override
    public Request process(Request request) {
        Request.Builder builder = request.newBuilder();

        AccountRecord accountRecord = record != null ? record : AccountHelper.getAccount(appContext);

        String url = CacheHelper.getUrl(accountRecord);
        String deviceId = CacheHelper.getDeviceId(accountRecord);
        String token = CacheHelper.getToken(accountRecord);
        // All three values must be non-empty; if any one is missing, the request goes on unsigned
        // instead of being refused.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(deviceId)
                && !TextUtils.isEmpty(token)) {
            RequestBody body = request.body();
            String path = null;
            // Without a body the header is built from the url, otherwise the body is signed
            if (body == null)
                path = StringDecoder.decode("").concat(url);
            else {
                try {
                    Buffer stringDecryptor = new Buffer();
                    // The body is copied into a Buffer so its text can be read without using up
                    // the request's own body, which the builder keeps.
                    body.writeTo(stringDecryptor);

                    Charset charset = Charset.forName(StringDecoder.decode(""));

                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        // The content type's charset wins, and the decoded default is used only
                        // when the content type names none.
                        charset = contentType.charset(charset);
                    }

                    String json = stringDecryptor.readString(charset);

                    path = RequestSigner.sign(appContext, deviceId, url,
                            token, json, true);
                } catch (Exception e) {
                }
            }
            // An empty signature, including one left null because reading or signing threw, makes
            // process return null instead of a request.
            if (TextUtils.isEmpty(path))
                return null;

            builder.header(StringDecoder.decode(""), path);
        }

        // The device-info header is set on both signed and unsigned requests.
        String info = DeviceInfo.getDeviceInfo();
        builder.header(StringDecoder.decode(""), info);

        return builder.build();
    }
}
