/*
 * Performs the prepare phase of a login that goes through LoginClient.login, using the account
 * string read from the options bundle and a decoded second argument. Listener calls come in a
 * fixed order. onPrePrepare(type) comes first. Then either onPrepareFinish alone when options is
 * null, or onPreLogin when the client starts, followed by onPrepareFinish and then onLoginFailed
 * or onLoginSuccess. The listener may be null at every step.
 */
package app.auth.login.step;

import android.os.Bundle;
import account.login.internal.LoginListener;
import account.login.internal.AppContext;
import account.login.internal.LoginStep;
import app.analytics.params.keys.StringDecoder;
import app.db.entity.AccountRecord;
import app.sdk.account.net.http.ResultCallback;

/**
 * Login step that reads the account from the options and logs in through {@link LoginClient}.
 */
public class PasswordLoginStep extends LoginStep {
    static {
        // touches the decoder once when the class loads
        StringDecoder.decode("");
    }

    /**
     * The base class keeps params and type; prepare later uses params.getContext() for the client
     * and the save, and reports type back to the listener.
     */
    public PasswordLoginStep(AppContext params, int type) {
        super(params, type);
    }

    @Override
    public void cancel(LoginListener listener) {

    }

    @Override
    public void prepare(Bundle options, LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(type);
        }
        // A null bundle ends the phase immediately and skips the network call, so no success or
        // failure callback follows.
        if (options == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        final String account = options.getString(StringDecoder.decode(""));
        LoginClient client = new LoginClient(params.getContext());
        client.login(account, StringDecoder.decode(""),
                new ResultCallback<AccountRecord>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener.onPreLogin(type);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        if (listener != null) {
                            listener.onPrepareFinish();
                            // Whatever errCode the client reports, the listener is given the fixed
                            // code -101 with the client's message.
                            listener.onLoginFailed(-101, errMsg);
                        }
                    }

                    @Override
                    public void onSuccess(AccountRecord result) {
                        // Persisting happens first and does not depend on the listener, so a
                        // successful login is stored even with no one listening.
                        result.save(params.getContext(), true);
                        if (listener != null) {
                            listener.onPrepareFinish();
                            listener.onLoginSuccess(result);
                        }
                    }
                });
    }
}
