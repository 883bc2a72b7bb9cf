package app.auth.login.step;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.weldeza.bridge.paster.PasteManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.db.entity.AccountRecord;
import app.sdk.account.net.http.ResultCallback;

/**
 * The login steps' requests to the account server (the app's server address setting, PasteManager.getHostName()):
 * POST /account/login with {"type", "loginName", "secret"}; the server answers {"code": 0, "data": {"userId",
 * "nickname", "token"}} or a non-zero code with a "message". Callbacks run on the main thread.
 */
public class LoginClient {
    public final Context context;

    public LoginClient(Context context) {
        this.context = context;
    }

    public void loginSms(String phone, int type, ResultCallback<AccountRecord> callback) {
        request(type, phone, "", callback);
    }

    /** Password login; the password is the second argument. */
    public void login(String account, String password, ResultCallback<AccountRecord> callback) {
        request(3, account, password, callback);
    }

    public void loginAccount(String account, String secret, ResultCallback<AccountRecord> callback) {
        request(15, account, secret, callback);
    }

    /** WeChat login with the auth code WeChat handed back. */
    public void login(String code, int type, String account, String authCode, ResultCallback<AccountRecord> callback) {
        request(type, account, code + authCode, callback);
    }

    /** The device's guest account. */
    public void query(String secret, ResultCallback<AccountRecord> callback) {
        request(11, "", secret, callback);
    }

    public void queryWithType(String identify, int type, ResultCallback<AccountRecord> callback) {
        request(type, identify, "", callback);
    }

    /** Quick login (kind 7) with the account and its secret. */
    public void requestQuickLogin(String account, String secret, ResultCallback<AccountRecord> callback) {
        request(7, account, secret, callback);
    }

    /** Account login of kind [type] with the account and its password. */
    public void requestPasswordLogin(String account, int type, String code, String password, ResultCallback<AccountRecord> callback) {
        request(type, account, code + password, callback);
    }

    /** Account login of kind [type] with a stored token. */
    public void requestTokenLogin(String token, boolean remember, int type, String secret, ResultCallback<AccountRecord> callback) {
        request(type, token, secret, callback);
    }

    private void request(int type, String loginName, String secret, ResultCallback<AccountRecord> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        callback.onStart();
        new Thread(() -> {
            AccountRecord record = null;
            int code;
            String message;
            try {
                JSONObject body = new JSONObject().put("type", type).put("loginName", loginName == null ? "" : loginName)
                        .put("secret", secret == null ? "" : secret);
                HttpURLConnection conn = (HttpURLConnection) new URL(PasteManager.INSTANCE.getHostName() + "/account/login").openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                int http = conn.getResponseCode();
                String text = read(http < 400 ? conn.getInputStream() : conn.getErrorStream());
                JSONObject root = text.isEmpty() ? new JSONObject() : new JSONObject(text);
                code = root.optInt("code", http == 200 ? -1 : http);
                message = root.optString("message");
                JSONObject data = root.optJSONObject("data");
                if (code == 0 && data != null) {
                    record = new AccountRecord();
                    record.userId = data.getString("userId");
                    record.nickname = data.optString("nickname", loginName);
                    record.token = data.getString("token");
                    record.status = type;
                } else if (code == 0) {
                    code = -1;
                }
            } catch (Exception e) {
                code = -1;
                message = String.valueOf(e.getMessage());
            }
            final AccountRecord result = record;
            final int failCode = code;
            final String failMessage = message;
            main.post(() -> {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(failCode, failMessage);
                }
                callback.onFinish();
            });
        }).start();
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) return "";
        try (InputStream is = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = is.read(b)) > 0) buf.write(b, 0, n);
            return buf.toString("UTF-8");
        }
    }
}
