/*
 * Reads, builds, refreshes and clears the stored account record through a content provider, and
 * starts login and logout requests. queryAccount runs the provider query and hands the first row
 * to readAccount. loginIfNeeded, refreshAccount and logout all begin from that result.
 * parseAccount turns a server JSON response plus request parameters into an AccountRecord that is
 * not yet saved. DbProvider.initialized is a shared cached flag: hasAccount fills it from a query,
 * and clearAccount resets it to null so the next hasAccount call queries again.
 */
package app.account.user.info.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;
import org.n.account.core.data.DbProvider;
import org.n.account.core.exception.NotAllowLoginException;

import app.cache.util2.ApiRequestUtils;
import app.account.user.info.login.LoginClient;
import app.account.user.info.login.LoginListener;
import app.account.user.info.login.request.AccountRequest;
import app.db.entity.AccountRecord;
import app.db.entity.AccountSync;
import app.cache.interceptor.RequestStore;
import app.db.BroadcastSender;
import app.db.DbUtils;
import app.account.user.net.callback.ResultCallback;

import app.analytics.params.keys.StringDecoder;

public class AccountStore {

    static {
        // loads the string decoder before first use
        StringDecoder.decode("");
    }

    /**
     * @return account entry, or null
     */
    public static AccountRecord queryAccount(Context context) {
        // The provider may return a null cursor, and then null is returned without reading
        // anything; only the first row is ever used.
        Cursor c = context.getContentResolver().query(DbProvider.getContentUri(context), null, StringDecoder.decode(""), null, null);
        AccountRecord entry = null;
        if (c != null) {
            // An exception from readAccount is swallowed, so a row that cannot be read gives null,
            // just as an empty result does.
            try {
                if (c.moveToFirst()) {
                    entry = readAccount(c);
                }
            } catch (Exception e) {
                // ignored
            } finally {
                // Closing runs in finally, so the cursor is released on both the success and the
                // exception paths.
                ApiRequestUtils.closeQuietly(c);
            }
        }
        return entry;
    }

    /**
     * Returns null if any step throws, for example when the nested object or the user id key is
     * absent (getJSONObject and getString throw) or when the expire time text is not a number. The
     * type argument is stored as the record's status.
     */
    public static AccountRecord parseAccount(Context context, JSONObject root, Map<String, String> param, int type) {
        try {
            AccountRecord account = new AccountRecord();

            JSONObject data = root.getJSONObject(StringDecoder.decode(""));
            String userId = data.getString(StringDecoder.decode(""));
            String nickname = data.optString(StringDecoder.decode(""));
            // The channel is read only for type 3 or 14; for example, type 3 reads it from data,
            // while type 5 leaves it null.
            String channel = type != 3 && type != 14 ? null : data.optString(StringDecoder.decode(""));
            String serverUrl = data.optString(StringDecoder.decode(""));
            data.optInt(StringDecoder.decode(""));
            if (type != 14) {
                data.optString(StringDecoder.decode(""));
            } else {
                TextUtils.isEmpty(data.optString(StringDecoder.decode("")));
            }
            // has() is checked first, so an absent token or auth type stays null rather than
            // making getString throw.
            String token = data.has(StringDecoder.decode("")) ? data.getString(StringDecoder.decode("")) : null;
            String authType = data.has(StringDecoder.decode("")) ? data.getString(StringDecoder.decode("")) : null;
            if (data.has(StringDecoder.decode(""))) {
                Integer.parseInt(data.getString(StringDecoder.decode("")));
            }
            account.userId = userId;
            account.nickname = nickname;
            account.serverUrl = serverUrl;
            account.token = token;
            account.avatar = authType;

            // When param is null, ticket, expireTime and loginType keep the AccountRecord
            // defaults.
            if (param != null) {
                /* set ticket */
                account.ticket = param.get(StringDecoder.decode(""));
                String expireTime = param.get(StringDecoder.decode(""));
                if (expireTime != null) {
                    // Long.parseLong throws NumberFormatException on non-numeric text; the catch
                    // below turns that into a null result for the whole parse.
                    long time = Long.parseLong(expireTime);
                    account.expireTime = time;
                }
                String content = param.get(StringDecoder.decode(""));
                account.loginType = content;
            }

            account.status = type;
            // Every parsed account gets platform 4 and authType 1, whatever the response holds.
            account.platform = 4;
            account.authType = 1;
            account.channel = channel;

            // Only an exact value of 1 counts as true; a missing key defaults to 0, giving false.
            boolean boundPhone = data.optInt(StringDecoder.decode(""), 0) == 1;
            // This writes to the shared RequestStore even though the returned record has not been
            // saved yet.
            RequestStore.getInstance().setLoggedIn(boundPhone);

            return account;
        } catch (Exception e) {
            // ignored
        }
        return null;
    }


    /**
     * The caller must already have moved the cursor onto a row. Columns are looked up by name, so
     * their order in the query result does not matter.
     */
    public static AccountRecord readAccount(Cursor c) {
        AccountRecord account = new AccountRecord();
        account.userId = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        account.nickname = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        account.status = c.getInt(c.getColumnIndex(StringDecoder.decode("")));
        account.serverUrl = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        account.token = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        account.avatar = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        account.channel = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        account.platform = c.getInt(c.getColumnIndex(StringDecoder.decode("")));
        account.authType = c.getInt(c.getColumnIndex(StringDecoder.decode("")));
        account.ticket = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        account.rowId = c.getLong(c.getColumnIndex(StringDecoder.decode("")));
        account.ext = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        account.region = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        account.expireTime = c.getLong(c.getColumnIndex(StringDecoder.decode("")));
        account.deviceId = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        account.loginType = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        return account;

    }

    /**
     * Query current account first, if current account not exist, invoke login
     *
     * @param context  Context
     * @param listener LoginListener
     */
    public static void loginIfNeeded(Context context, LoginListener listener) {
        // Returns at once unless ApiRequestUtils.hasErrorCode(11) is true.
        if (!ApiRequestUtils.hasErrorCode(11)) {
            return;
        }

        AccountRecord user = queryAccount(context);
        // When an account is already stored, nothing happens and the listener is never called.
        if (user == null) {
            try {
                // A NotAllowLoginException from create or login is only printed, and the listener
                // gets no callback.
                LoginClient.Factory.create(context, 11).login(listener);
            } catch (NotAllowLoginException e) {
                e.printStackTrace();
            }
            return;
        }
    }

    /**
     * if the stored account has no login type, fetch the account from the server and save it.
     */
    public static void refreshAccount(final Context context, final ResultCallback<AccountRecord> listener) {
        // When no account is stored, or its loginType is already set, the method returns without
        // calling the listener at all.
        final AccountRecord user = queryAccount(context);
        if (user != null) {
            if (user.loginType == null) {
                new AccountRequest(context).fetchAccount(new ResultCallback<AccountRecord>() {
                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }

                    @Override
                    public void onSuccess(AccountRecord result) {
                        // The record is saved before the caller's onSuccess runs, so the caller
                        // sees it already stored.
                        result.save(context);
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(int error, String msg) {
                        if (listener != null) {
                            listener.onError(error, msg);
                        }
                    }
                });
                return;
            }
            return;
        }
    }

    /**
     * clear current account
     */
    public static void clearAccount(Context context) {
        // If any step throws, the remaining local steps are skipped silently, but the broadcast
        // below is outside the try and is still sent.
        try {
            // Resetting to null makes the next hasAccount call query the provider again instead of
            // returning a stale cached true.
            DbProvider.initialized = null;
            AccountSync.reset(context);
            RequestStore.getInstance().clear();

            DbUtils.clear(context, "");

            // set the status column of the current account record to 0
            ContentValues values = new ContentValues();
            // The stored row is kept and its status column is set to 0.
            values.put(StringDecoder.decode(""), Integer.valueOf(0));
            context.getApplicationContext().getContentResolver().update(DbProvider.getContentUri(context), values, StringDecoder.decode(""), null);

        } catch (Exception e) {
            // ignored
        }
        // Sent on every call, whether or not clearing succeeded.
        BroadcastSender.send(context, StringDecoder.decode(""));
    }

    public static void logout(Context context, final ResultCallback<String> listener) {
        // The account is read before clearAccount runs, so the logout request still gets the
        // previous record; it may be null if none was stored.
        AccountRecord activeAccount = queryAccount(context);
        // Local state is cleared before the server request starts, so a failed request still
        // leaves the device logged out locally.
        clearAccount(context);

        new AccountRequest(context).logout(activeAccount, new ResultCallback<String>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onSuccess(String result) {
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onError(int error, String msg) {
                if (listener != null) {
                    listener.onError(error, msg);
                }
            }
        });

    }

    public static boolean hasAccount(Context context) {
        // null means unknown; true or false is a cached answer and is returned without a query.
        if (DbProvider.initialized == null) {
            Cursor c = null;
            try {
                c = context.getContentResolver().query(DbProvider.getContentUri(context), null, StringDecoder.decode(""), null, null);
                if (c != null && c.moveToFirst()) {
                    DbProvider.initialized = true;
                } else {
                    DbProvider.initialized = false;
                }
            } catch (Exception e) {
                // After an exception the flag goes back to null, so this call returns false and
                // the next call tries the query again.
                DbProvider.initialized = null;
            } finally {
                ApiRequestUtils.closeQuietly(c);
            }
        }
        // An unknown state is reported as false.
        return DbProvider.initialized == null ? false : DbProvider.initialized.booleanValue();
    }


}
