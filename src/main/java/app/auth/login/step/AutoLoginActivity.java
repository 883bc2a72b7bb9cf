/*
 * Looks up an account during the prepare phase, using an identifier read from the incoming bundle
 * and query type 12. Login itself does nothing, so the whole outcome reaches the listener from the
 * lookup callback. On success the record is saved, then the listener gets prepare-finish followed
 * by login-success. On failure it gets prepare-finish followed by login-failed.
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
 * 登录步骤：准备阶段用 bundle 中的标识查询账号，登录时不做处理
 */
public class AutoLoginActivity extends LoginStep {

    static {
        StringDecoder.decode("");
    }

    /**
     * The anonymous callback below uses these static accessors to reach the inherited mode and
     * params fields.
     */
    public static int getMode(AutoLoginActivity loginStep) {
        return loginStep.mode;
    }

    public static AppContext getParams(AutoLoginActivity loginStep) {
        return loginStep.params;
    }

    public AutoLoginActivity(AppContext params, int mode) {
        super(params, mode);
    }

    @Override
    public void prepare(Bundle preBundle, final LoginListener listener) {
        // 准备
        if (listener != null) {
            listener.onPrePrepare(mode);
        }
        // With no bundle there is nothing to query, so prepare ends at once and no login events
        // fire.
        if (preBundle == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        String identify = preBundle.getString(StringDecoder.decode(""));
        final LoginClient client = new LoginClient(params.getContext());
        ResultCallback<AccountRecord> callback = new ResultCallback<AccountRecord>() {
            @Override
            public void onStart() {
                // 预 提交
                if (listener != null) {
                    listener.onPreLogin(getMode(AutoLoginActivity.this));
                }
            }

            @Override
            public void onSuccess(AccountRecord record) {
                // 存储
                record.save(getParams(AutoLoginActivity.this).getContext(), true);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(record);
                }
            }

            @Override
            public void onFailure(int code, String failureInfo) {
                // 失败
                if (listener != null) {
                    listener.onPrepareFinish();
                    // The client's failure code is dropped and a fixed -101 is reported instead,
                    // unlike PrepareLoginActivity, which forwards the code.
                    listener.onLoginFailed(-101, failureInfo);
                }
            }

            @Override
            public void onFinish() {
                // do nothing
            }
        };
        client.queryWithType(identify, 12, callback);
    }

    @Override
    public void login(final LoginListener listener) {
        // do nothing
    }
}
