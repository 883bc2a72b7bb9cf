package app.account.service;

/**
 * A callback of an AccountManager2 that is either given its result or timed out.
 */
public abstract class ResultCallback {
    public final AccountManager2 manager;
    public final boolean listener;

    public ResultCallback(AccountManager2 manager, boolean listener) {
        this.manager = manager;
        this.listener = listener;
    }

    public abstract void onTimeout();

    public abstract void onResult(Object obj);
}
