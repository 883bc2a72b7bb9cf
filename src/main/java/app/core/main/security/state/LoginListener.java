package app.core.main.security.state;

import java.util.Observable;

/** Tells its observers about login changes. */
public final class LoginListener extends Observable {
    public static final LoginListener instance = new LoginListener();
}
