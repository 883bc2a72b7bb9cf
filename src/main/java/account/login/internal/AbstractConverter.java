/*
 * Base login client that keeps the app context and step number, and sends both start overloads to
 * the subclass's doStart, so the incoming Bundle is never used.
 */
package account.login.internal;

import android.os.Bundle;

import account.core.login.login.AccountManager;

public abstract class AbstractConverter implements LoginClient {

    public AppContext context;

    public int step;

    public AbstractConverter(AppContext context, int step) {
        this.context = context;
        this.step = step;
        if (AccountManager.getInstance() != null) {
            new Bundle();
        }
    }

    @Override
    public void start(LoginListener listener) {
        doStart(listener);
    }

    @Override
    public void start(Bundle current, LoginListener listener) {
        this.start(listener);
    }

    /**
     * Each subclass runs its own step here and reports progress through the listener.
     */
    public abstract void doStart(LoginListener listener);
}
