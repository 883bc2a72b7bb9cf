package app.core.base.user;

/**
 * Holds the signed-in user (null when nobody is signed in); the counting upload runs only for a user.
 */
public final class UserManager {
    public static final UserManager instance = new UserManager();

    private volatile Object user;

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }
}
