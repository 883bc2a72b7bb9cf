/*
 * Completes a login from the parameters handed to prepare. login reads two values from the stored
 * bundle, sends them with the page's type to LoginClient, and relays the result to the
 * LoginListener. On success the returned record is kept on the page and is saved when
 * AccountManager asks for notification. The static accessors let the anonymous callback read the
 * page's type, context and record.
 */
package app.auth.login.step;

import android.os.Bundle;

import app.analytics.params.keys.StringDecoder;
import account.login.internal.AppContext;
import account.login.internal.LoginStep;
import account.login.internal.LoginListener;
import app.account.sdk.core.manager.AccountManager;
import app.db.entity.AccountRecord;
import app.sdk.account.net.http.ResultCallback;

public class WeChatLoginPage extends LoginStep {

    public AccountRecord accountRecord;
    /**
     * onCreate 传入的登录参数
     */
    public Bundle modelInfo;

    static {
        StringDecoder.decode("");
    }

    public static   AccountRecord setAccountRecord(WeChatLoginPage page, AccountRecord model ){
        page.accountRecord = model;
        return model;
    }

    /**
     * Returns the same value as getLoginType; both read the inherited type field.
     */
    public static   int getLoginTypeOf(WeChatLoginPage page ){
        return page.type;
    }

    public static   int getLoginType(WeChatLoginPage page ){
        return page.type;
    }

    public static AppContext getContext(WeChatLoginPage page ){
        return page.context;
    }

    public WeChatLoginPage(AppContext context, int loginType) {
        super(context, loginType);

    }

    @Override
    public void prepare(Bundle modelInfo, LoginListener listener) {
        // Stored before calling super so that login can read it later.
        this.modelInfo = modelInfo;
        super.prepare(modelInfo, listener);
    }

    @Override
    public void login(LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(type);
        }

        // Without prepared parameters the flow ends quietly: onPrepareFinish is sent, but no
        // failure is reported.
        if (modelInfo == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }

        final String code = modelInfo.getString(StringDecoder.decode(""));
        final String aCode = modelInfo.getString(StringDecoder.decode(""));
        LoginClient loginClient = new LoginClient(context.getContext());

        ResultCallback<AccountRecord> resultCallback = new ResultCallback<AccountRecord>() {

            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(getLoginTypeOf(WeChatLoginPage.this));
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (listener != null) {
                    // onPrepareFinish is skipped only for type 7 with error 40004. For example,
                    // type 7 with error 500, or type 9 with error 40004, still gets both calls.
                    if (getLoginType(WeChatLoginPage.this) != 7 || code != 40004) {
                        listener.onPrepareFinish();
                    }
                    listener.onLoginFailed(code, errMsg);
                }
            }

            @Override
            public void onSuccess(AccountRecord accountRecord) {
                WeChatLoginPage.setAccountRecord(WeChatLoginPage.this,accountRecord);
                // The record is stored on the page before this check, so it is kept even when
                // saving is skipped.
                if (AccountManager.getInstance().needNotify()) {
                    accountRecord.save(WeChatLoginPage.getContext(WeChatLoginPage.this).getContext(), true);
                }
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(accountRecord);
                }
            }
        };
        loginClient.login(code, type, StringDecoder.decode(""), aCode, resultCallback);

    }
}
