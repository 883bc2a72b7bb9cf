package app.account.service;

import androidx.annotation.Nullable;

/**
 * The client whose connection state a StatusCallback sets.
 */
public class AccountManager2 {
    public int state;
    @Nullable
    public Object service;

    public static void setAccountState(AccountManager2 manager, int state, @Nullable Object service) {
        manager.state = state;
        manager.service = service;
    }
}
