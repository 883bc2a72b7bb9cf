/*
 * Progress callbacks a login step reports through, from preparation to success or failure.
 */
package account.login.internal;

import app.db.entity.AccountRecord;

public interface LoginListener {

    void onPrePrepare(int stepType);

    void onPrepareFinish();

    void onPreLogin(int stepType);

    void onLoginSuccess(AccountRecord record);

    void onLoginFailed(int stepType, String msg);
}
