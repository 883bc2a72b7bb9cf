/*
 * Receives OkHttp's asynchronous result for one RequestTask and forwards it to the task's result
 * callback on the main thread. It runs the callback directly when already on the main thread and
 * otherwise posts a FailureNotifier or SuccessNotifier through the task's shared handler. The
 * decoded body is kept in a field that SuccessNotifier reads later. Every outcome also logs an
 * analytics event with the request URL when an AccountManager2 instance exists.
 */
package app.net.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.n.account.net.NetException;

import app.account.core.AccountManager2;
import app.analytics.params.keys.StringDecoder;

public class ResponseCallback implements Callback {

    /**
     * parent instance
     */
    public final RequestTask outer;

    /**
     * save response result
     */
    public String body;

    /**
     * public constructor
     *
     * @param requestTask parent instance
     */
    public ResponseCallback(RequestTask requestTask) {
        this.outer = requestTask;
        this.body = null;
    }

    @Override
    public void onFailure(Call call, IOException e) {

        // On the main thread the callback runs inline; posting would only delay it.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (outer.config.converter != null) {
                outer.config.converter.onFailure(-4113, e.getMessage());
                outer.config.converter.onFinish();
            }
        } else {
            if (outer.handler == null) {
                // Created on first use and kept on the task, so later results reuse it.
                outer.handler = new Handler(Looper.getMainLooper());
            }
            outer.handler.post(new FailureNotifier(this, e));
        }

        if (AccountManager2.getInstance() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), outer.config.url);
            bundle.putString(StringDecoder.decode(""), e.getMessage());
            AccountManager2.getInstance().logEvent(67244149, bundle);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Resetting here gives the next request on this task its own timeout retry.
        outer.retryCount.set(0);
        ResponseBody body = response.body();
        MediaType mediaType = body.contentType();
        Charset charset = RequestTask.getCharset(outer);
        if (mediaType != null) {
            try {
                // A charset the content type names but the runtime cannot load falls back to the
                // task's default.
                charset = mediaType.charset(RequestTask.getCharset(outer));
            } catch (Exception e) {
            }
        }
        try {
            this.body = new String(body.bytes(), charset.name());
        } catch (Exception e) {
            // A read or decode error becomes an ordinary failure, and returning skips the success
            // delivery and its event.
            onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
            return;
        }


        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (outer.config.converter != null) {
                try {
                    outer.config.converter.onSuccess(outer.config.detector == null ? this.body : outer.config.detector.parse(false, this.body));
                } catch (NetException e) {
                    outer.config.converter.onFailure(e.getErrorCode(), e.getMessage());
                }
                outer.config.converter.onFinish();
            }
        } else {
            if (outer.handler == null) {
                outer.handler = new Handler(Looper.getMainLooper());
            }
            // SuccessNotifier reads this.body, so the body must be stored before posting.
            outer.handler.post(new SuccessNotifier(this));
        }

        if (AccountManager2.getInstance() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), outer.config.url);
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            AccountManager2.getInstance().logEvent(67244149, bundle);
        }
    }

}
