/*
 * A login step that does all its work in prepare, while login is empty: prepare reads one string
 * from the bundle and sends a quick-login request with it through a LoginClient. On success the
 * returned record is saved and the listener gets onLoginSuccess; on failure it gets onLoginFailed
 * with code -1 and a fixed decoded message, so the server's code and message are dropped.
 * onPrepareFinish is called only when the bundle is null, never after a request.
 */
package app.auth.sdk.account.login.step;

import android.os.Bundle;
import app.analytics.params.keys.StringDecoder;
import account.login.internal.LoginListener;
import account.login.internal.AppContext;
import account.login.internal.LoginStep;
import app.db.entity.AccountRecord;
import app.auth.login.step.LoginClient;
import app.sdk.account.net.http.ResultCallback;

public class AppInitializer extends LoginStep {

    static {
        // Forces the decoder class to initialize.
        StringDecoder.decode("");
    }

    public AppInitializer(AppContext params, int type) {
        super(params, type);
    }

    /**
     * Does nothing, so calling login on this step sends no request.
     */
    @Override
    public void login(LoginListener listener) {

    }

    @Override
    public void prepare(Bundle modeInfo, final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(type);
        }
        if (modeInfo == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        // acc may be null when the bundle lacks the key; it is passed on unchanged.
        String acc = modeInfo.getString(StringDecoder.decode(""));
        LoginClient dispatcher = new LoginClient(params.getContext());
        dispatcher.requestQuickLogin(acc, StringDecoder.decode(""),
                new ResultCallback<AccountRecord>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener.onPreLogin(type);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(AccountRecord a) {
                        // The record is saved before the listener hears of success.
                        a.save(params.getContext(), true);
                        if (listener != null) {
                            listener.onLoginSuccess(a);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        if (listener != null) {
                            listener.onLoginFailed(-1, StringDecoder.decode(""));
                        }
                    }
                });
    }


}
