package app.account.sdk.core.manager;

/** The account module's settings for the login steps: a new account is always made the stored one. */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public boolean needNotify() {
        return true;
    }
}
