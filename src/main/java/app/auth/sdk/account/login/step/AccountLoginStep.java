/*
 * A login step that keeps the bundle given to prepare and, when login runs, reads either an email
 * and password or a token and a flag from it, then sends the matching request through a
 * LoginClient built from the context. Each request reports back through a ResultCallback, whose
 * outcomes call the listener's onPrepareFinish followed by onLoginSuccess or onLoginFailed.
 * prepare has to run before login; otherwise modelInfo is null and login only reports onPrePrepare
 * and onPrepareFinish. Password success keeps the record in the account field, while token success
 * saves the record unless the flag is set.
 */
package app.auth.sdk.account.login.step;

import android.os.Bundle;
import android.text.TextUtils;
import app.analytics.params.keys.StringDecoder;
import account.login.internal.LoginListener;
import account.login.internal.AppContext;
import account.login.internal.LoginStep;
import app.db.entity.AccountRecord;
import app.auth.login.step.LoginClient;
import app.sdk.account.net.http.ResultCallback;

public class AccountLoginStep extends LoginStep {
    /**
     * Filled by prepare and read by login; it stays null until prepare has run.
     */
    public Bundle modelInfo;
    /**
     * Set only by the password path; the token path never writes it.
     */
    public AccountRecord account;

    static {
        // Forces the decoder class to initialize.
        StringDecoder.decode("");
    }

    public AccountLoginStep(AppContext params, int type) {
        super(params, type);
    }

    @Override
    public void prepare(Bundle bundle, LoginListener listener) {
        // Stored before delegating so that a later login call can read the credentials from this
        // bundle.
        modelInfo = bundle;
        super.prepare(bundle, listener);
    }

    // Logs in with the stored credentials, or else with the stored token.
    @Override
    public void login(final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(type);
        }
        if (modelInfo == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        String email = modelInfo.getString(StringDecoder.decode(""));
        String pwd = modelInfo.getString(StringDecoder.decode(""));
        // A non-empty email always selects the password path, even when a token is also present;
        // for example, a bundle with both an email and a token sends a password request and
        // ignores the token.
        if(!TextUtils.isEmpty(email)){
            login(email,pwd,listener);
        }else{
            String token = modelInfo.getString(StringDecoder.decode(""));
            boolean rememberPassword = modelInfo.getBoolean(StringDecoder.decode(""));
            // When both the email and the token are empty, no request is sent and the listener
            // gets only onPrePrepare, with no finish or result callback.
            if(!TextUtils.isEmpty(token)){
                login(token,rememberPassword,listener);
            }
        }
    }
    /**
     * Password login; pwd is passed on as read, so it may be null if the bundle lacks it.
     */
    public final void login(String email, String pwd, final LoginListener listener) {
        LoginClient dispatcher = new LoginClient(params.getContext());
        dispatcher.requestPasswordLogin(email, type, StringDecoder.decode(""), pwd,
                new ResultCallback<AccountRecord>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener.onPreLogin(type);
                        }
                    }

                    // Left empty; completion is reported from onSuccess and onFailure instead.
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(AccountRecord a) {
                        account = a;
                        if (listener != null) {
                            listener.onPrepareFinish();
                            listener.onLoginSuccess(a);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        if (listener != null) {
                            listener.onPrepareFinish();
                            listener.onLoginFailed(errCode, msg);
                        }
                    }
                });
    }
    /**
     * Token login; the boolean read from the bundle arrives here as isToast and decides whether
     * the returned record is saved.
     */
    public final void login(String acc, boolean isToast, final LoginListener listener) {
        LoginClient dispatcher = new LoginClient(params.getContext());
        String encryptpwd = StringDecoder.decode("");
        dispatcher.requestTokenLogin(acc, isToast, type, encryptpwd,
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
                        // The account is saved only when the flag is not set.
                        if(!isToast) {
                            a.save(params.getContext(), true);
                        }
                        // onPrepareFinish is called before the result on both outcomes, matching
                        // the password path.
                        if (listener != null) {
                            listener.onPrepareFinish();
                            listener.onLoginSuccess(a);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        if (listener != null) {
                            listener.onPrepareFinish();
                            listener.onLoginFailed(errCode, msg);
                        }
                    }
                });
    }

}
