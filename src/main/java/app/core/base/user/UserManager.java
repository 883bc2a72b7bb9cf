package app.core.base.user;

import core.base.ui.main.account.AccountManager;

/**
 * The signed-in user: the account signed in through the login screen (its user id), null when nobody is signed in;
 * the counting upload runs only for a user.
 */
public final class UserManager {
    public static final UserManager instance = new UserManager();

    public Object getUser() {
        return AccountManager.getUserId();
    }
}
