/*
 * Runs the account lookup in the login phase instead of the prepare phase, and takes no input from
 * any bundle. Prepare only defers to the base step. Login reports prepare start and finish at
 * once, then queries a LoginClient with a value from StringDecoder. A found record is saved before
 * success is reported. A failure passes the client's code and message straight to the listener.
 */
package app.auth.login.step;

import android.os.Bundle;
import app.sdk.account.net.http.ResultCallback;
import account.login.internal.LoginListener;
import account.login.internal.AppContext;
import account.login.internal.LoginStep;
import app.db.entity.AccountRecord;
import app.analytics.params.keys.StringDecoder;

/**
 * 登录步骤：准备阶段不做额外处理，登录时直接查询账号
 */
public class PrepareLoginActivity extends LoginStep {

    static {
        StringDecoder.decode("");
    }

    public static int getMode(PrepareLoginActivity loginStep) {
        return loginStep.mode;
    }

    public static AppContext getParams(PrepareLoginActivity loginStep) {
        return loginStep.params;
    }

    public PrepareLoginActivity(AppContext params, int mode) {
        super(params, mode);
    }

    @Override
    public void prepare(Bundle preBundle, final LoginListener listener) {
        // Only the base LoginStep behaviour runs here, and no lookup is started.
        super.prepare(preBundle, listener);
    }

    @Override
    public void login(final LoginListener listener) {
        // 预备 准备
        if (listener != null) {
            listener.onPrePrepare(mode);
            // Both prepare events fire back to back before the query is issued, so listeners see
            // preparation as finished before onPreLogin.
            listener.onPrepareFinish();
        }
        final LoginClient client = new LoginClient(params.getContext());
        ResultCallback<AccountRecord> callback = new ResultCallback<AccountRecord>() {
            @Override
            public void onStart() {
                // 预 提交
                if (listener != null) {
                    listener.onPreLogin(getMode(PrepareLoginActivity.this));
                }
            }

            @Override
            public void onSuccess(AccountRecord record) {
                // 存储
                record.save(getParams(PrepareLoginActivity.this).getContext(), true);
                if (listener != null) {
                    // This is the second onPrepareFinish of the same login call, after the one
                    // sent before the query.
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(record);
                }
            }

            @Override
            public void onFailure(int code, String failureInfo) {
                // 失败
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(code, failureInfo);
                }
            }

            @Override
            public void onFinish() {
                // do nothing
            }
        };
        // The queried value comes only from StringDecoder and not from any caller input.
        client.query(StringDecoder.decode(""), callback);
    }
}
