/*
 * Contract for a login step started with a listener, plus a factory that turns a numeric step into
 * a concrete client. Factory wraps a plain Context in a suitable AppContext, rejects the step with
 * NotAllowLoginException when ApiRequestUtils.hasErrorCode returns false, and then maps the step
 * number to its class.
 */
package account.login.internal;

import android.content.Context;
import android.os.Bundle;

import org.n.account.core.exception.NotAllowLoginException;

import app.auth.login.step.AccountLoginStep;
import app.auth.login.step.AutoLoginActivity;
import app.auth.login.step.PasswordLoginStep;
import app.auth.login.step.PrepareLoginActivity;
import app.auth.sdk.account.login.step.AppInitializer;
import account.core.login.login.internal.steps.SecureLoginStep;
import app.auth.login.step.SmsLoginStep;
import app.auth.login.step.WeChatLoginPage;
import app.cache.util2.ApiRequestUtils;
import app.analytics.params.keys.StringDecoder;

public interface LoginClient {

    void start(LoginListener listener);

    /**
     * AbstractConverter ignores the Bundle and calls the one-argument start.
     */
    void start(Bundle current, LoginListener listener);

    class Factory {

        /**
         * For example, step 11 wraps the Context in CacheLogger, while step 3 wraps it in
         * AccountManager2, which needs an Activity.
         */
        public static LoginClient create(Context context, int step) throws NotAllowLoginException {
            // Step 11 runs without an Activity.
            return create(step == 11 ? new CacheLogger(context) : new AccountManager2(context), step);
        }

        public static LoginClient create(AppContext context, int step) throws NotAllowLoginException {

            // This check runs before the switch, so a rejected step throws even if it has a case
            // below.
            if (!ApiRequestUtils.hasErrorCode(step)) {
                throw new NotAllowLoginException(step, StringDecoder.decode(""));
            }

            switch (step) {
                case 3:
                    return new PasswordLoginStep(context, step);
                case 7:
                    return new AppInitializer(context, step);
                case 8:
                    return new WeChatLoginPage(context, step);
                case 9:
                    return new SmsLoginStep(context, step);
                case 11:
                    return new PrepareLoginActivity(context, step);
                case 12:
                    return new AutoLoginActivity(context, step);
                case 14:
                    return new SecureLoginStep(context, step);
                case 15:
                    return new AccountLoginStep(context, step);
            }
            // A step that passes the check but has no case, such as 5, returns null, so callers
            // must handle null.
            return null;
        }
    }
}
