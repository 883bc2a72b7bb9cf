package app.db.entity;

import android.content.Context;

import core.base.ui.main.account.AccountManager;

/** The signed-in account as the account server returns it and the login steps store it. */
public class AccountRecord {
    public String userId;
    public String nickname;
    public int status;
    public String serverUrl;
    public String token;
    public String avatar;
    public String channel;
    public int platform;
    public int authType;
    public String ticket;
    public long rowId;
    public String ext;
    public String region;
    public long expireTime;
    public String deviceId;
    public String loginType;

    /** Makes this the signed-in account. */
    public void save(Context context) {
        AccountManager.save(context, this);
    }

    public void save(Context context, boolean notify) {
        save(context);
    }
}
