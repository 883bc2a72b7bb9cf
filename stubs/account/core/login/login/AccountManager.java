package account.core.login.login;

/** Stand-in for the maker's account SDK (account.core, not served): the SDK's manager, which here holds nothing. */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }
}
