package account.core.login.login.internal.steps;

import account.login.internal.AppContext;
import account.login.internal.LoginListener;
import account.login.internal.LoginStep;

/** Stand-in for the maker's account SDK (account.core, not served): this login kind needs the SDK's service, so it fails. */
public class QuickLoginStep extends LoginStep {
    public QuickLoginStep(AppContext params, int type) {
        super(params, type);
    }

    @Override
    public void login(LoginListener listener) {
        if (listener != null) {
            listener.onLoginFailed(type, "login kind not available");
        }
    }
}
