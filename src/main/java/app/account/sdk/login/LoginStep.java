/*
 * Runs a WeChat authorization round trip for an Activity. registerWxApi registers a broadcast
 * receiver once, creates the SDK handle on first use and sends a SendAuth request. The receiver
 * then takes the returned code and, depending on requestCode, either starts a login through a
 * factory-made LoginClient or queries an account through a second client. startLogin sets
 * requestCode to 1024 and triggers the request. An empty code is reported with -100 to whichever
 * of the two callbacks is set.
 */
package app.account.sdk.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.n.account.core.exception.NotAllowLoginException;

import app.analytics.params.keys.StringDecoder;
import account.login.internal.LoginClient;
import account.login.internal.LoginListener;
import app.db.entity.AccountRecord;
import app.sdk.account.net.http.ResultCallback;

public class LoginStep {

    public Activity activity;
    public IWXAPI wxApi;
    /**
     * Guards against registering the receiver twice; it is set only after registration and is
     * never cleared here.
     */
    public boolean registered;
    public LoginListener callback;
    public LoginClient sorter;
    public long timestamp = 0;
    public ResultCallback<AccountRecord> resultCallback;
    /**
     * Selects what the receiver does with a code: 1024 starts a login, 1025 queries an account,
     * and any other value drops the code.
     */
    public int requestCode;

    public LoginStep(Activity activity) {
        this.activity = activity;
    }

    public final void registerWxApi() {
        if (!registered) {
            IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
            // From API 33 a runtime receiver must declare its export state; RECEIVER_NOT_EXPORTED
            // limits delivery to broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(receiver, filter);
            }
            registered = true;
        }

        if (wxApi == null) {
            // WxApiRegistry.register must have run before this, otherwise appId is still null
            // here.
            wxApi = WXAPIFactory.createWXAPI(activity, WxApiRegistry.appId, false);
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode("");
        req.state = StringDecoder.decode("");
        wxApi.sendReq(req);
    }

    public final void queryAccount(String content) {
        app.auth.login.step.LoginClient accountClient = new app.auth.login.step.LoginClient(activity);
        accountClient.queryWithType(content, 9, resultCallback);
    }

    public void startLogin(LoginListener listener) {
        callback = listener;
        requestCode = 1024;
        registerWxApi();
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !intent.getAction().equals(StringDecoder.decode(""))) {
                return;
            }

            String code = intent.getStringExtra(StringDecoder.decode(""));
            // An empty or missing code counts as a failed authorization and is reported to both
            // callbacks.
            if (!TextUtils.isEmpty(code)) {
                long currentTime = System.currentTimeMillis();
                if (requestCode == 1024) {
                    dispatchLogin(code);
                } else if (requestCode == 1025) {
                    queryAccount(code);
                }
            } else {
                if (callback != null) {
                    callback.onLoginFailed(-100,StringDecoder.decode(""));
                }
                if (resultCallback != null) {
                    resultCallback.onFailure(-100, StringDecoder.decode(""));
                }
            }
        }

    };

    public final void dispatchLogin(String code) {
        try {
            sorter = LoginClient.Factory.create(activity, 9);
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), code);
            sorter.start(bundle, callback);
        } catch (NotAllowLoginException e) {
            e.printStackTrace();
            if (callback != null) {
                // The login type 9 is passed as the error code here, not -100.
                callback.onLoginFailed(9, e.getMessage());
            }
        }
    }

}
