package app.report;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Response;

import app.net.ApiResult;
import base.net.convert.AbstractConverter;
import app.analytics.params.keys.StringDecoder;

public class ResponseCheck extends AbstractConverter<Boolean> {

    @Override
    public ApiResult convert(Response response) {
        boolean valid = response.code() == HttpURLConnection.HTTP_OK;
        try {
            response.body().string();
        } catch (IOException e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        return new ApiResult<>(valid);
    }
}
