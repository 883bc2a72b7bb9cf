package account.login.internal;

import android.os.Bundle;

/**
 * A login step: {@link #prepare} reads the options it is started with (and, for most steps, logs in from them),
 * {@link #login} logs in without options.
 */
public abstract class LoginStep extends AbstractConverter {
    public final AppContext params;
    public final int type;
    public final int mode;

    public LoginStep(AppContext params, int type) {
        super(params, type);
        this.params = params;
        this.type = type;
        this.mode = type;
    }

    public void prepare(Bundle options, LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(type);
            listener.onPrepareFinish();
        }
    }

    public void cancel(LoginListener listener) {
    }

    public void login(LoginListener listener) {
    }

    @Override
    public void start(Bundle options, LoginListener listener) {
        prepare(options, listener);
        login(listener);
    }

    @Override
    public void doStart(LoginListener listener) {
        login(listener);
    }
}
