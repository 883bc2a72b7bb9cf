/*
 * Converts an HTTP response into an ApiResult holding true only for status 200, after the body has
 * been read to its end.
 */
package app.report;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Response;

import app.net.ApiResult;
import app.net.convert.ResponseConverter;
import app.analytics.params.keys.StringDecoder;

public class ResponseCheck extends ResponseConverter<Boolean> {

    @Override
    public ApiResult convert(Response response) {
        boolean valid = response.code() == HttpURLConnection.HTTP_OK;
        try {
            // The body is read and discarded; a read failure is logged and leaves the result
            // unchanged.
            response.body().string();
        } catch (IOException e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        return new ApiResult<>(valid);
    }
}
