/*
 * Turns a JSON account response into an AccountRecord and fills in the device id and token that
 * RequestStore holds. The parser's convert callback loads the record and checks it with
 * CacheHelper, then adds the pending device id and token, falling back to the token already stored
 * on the device, before it sends a broadcast and returns the record.
 */
package app.cache.interceptor;

import android.content.Context;
import android.text.TextUtils;

import org.n.account.net.NetException;

import app.db.BroadcastSender;
import app.db.entity.AccountRecord;
import app.account.user.info.AccountHelper;
import app.cache.util2.CacheHelper;
import app.net.http.JsonResponseParser;
import app.analytics.params.keys.StringDecoder;

public class InfoFetcher extends JsonResponseParser<AccountRecord> {
    /**
     * Passed to AccountHelper.loadFromJson to pick which kind of record to build.
     */
    public int category;

    public InfoFetcher(Context context, int category) {
        super(context);
        this.category = category;
    }

    @Override
    public AccountRecord convert(String s) throws NetException {
        AccountRecord record = AccountHelper.loadFromJson(context, json,
                RequestStore.getInstance().getModelInfo(), category);
        String deviceId = RequestStore.getInstance().getDeviceId();
        String token = RequestStore.getInstance().getToken();

        // A record that fails the check stops parsing with error code -4115, so the device id,
        // token and broadcast steps never run.
        if (!CacheHelper.isValid(record)) {
            throw new NetException(-4115, StringDecoder.decode(""));
        }

        // An empty pending device id leaves the value loaded from JSON in place.
        if (!TextUtils.isEmpty(deviceId))
            record.deviceId = deviceId;
        // Fall back to the stored token when none is pending
        if (token == null) {
            // The stored account only fills the gap; a null stored account or token leaves the
            // record's token null.
            AccountRecord tmp = AccountHelper.getAccount(context);
            if (tmp != null && tmp.token != null) {
                token = tmp.token;
            }
        }
        record.token = token;

        // RequestStore's enabled flag picks which of two decoded actions to broadcast, and this
        // happens only after the record is complete.
        BroadcastSender.send(context, StringDecoder.decode(RequestStore.getInstance().isEnabled() ? "" :
                ""));
        return record;
    }
}
