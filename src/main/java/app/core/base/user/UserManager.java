package app.core.base.user;

import core.base.ui.main.account.AccountManager;

/**
 * Holds the signed-in user (null when nobody is signed in): the one set here, else the account signed in through the
 * login screen (its user id); the counting upload runs only for a user.
 */
public final class UserManager {
    public static final UserManager instance = new UserManager();

    private volatile Object user;

    public Object getUser() {
        Object set = user;
        return set != null ? set : AccountManager.getUserId();
    }

    public void setUser(Object user) {
        this.user = user;
    }
}
