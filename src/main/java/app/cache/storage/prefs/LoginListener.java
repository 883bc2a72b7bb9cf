/*
 * Moves values from several older private SharedPreferences stores into MultiProcessPrefs once,
 * then reconciles the stored install stamp on every call. checkAndMigrate is the entry point and
 * does nothing unless AppInfo.isEnabled() is true. It reads a long flag from MultiProcessPrefs and
 * runs migrateAll only while that flag is 0, then sets it to 1. It calls syncInstall on each
 * enabled run, always after any migration. Every key name comes from StringDecoder.decode.
 */
package app.cache.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.cache.storage.AppInfo;
import app.device.id.DeviceIds;
import app.analytics.params.keys.StringDecoder;

public final class LoginListener {

    /**
     * If migrateAll throws, the flag is never set to 1, so the migration runs again on the next
     * call; an early return from migrateAll still counts as done.
     */
    public void checkAndMigrate() {
        if (AppInfo.isEnabled()) {
            long present = MultiProcessPrefs.getLong(StringDecoder.decode(""), 0L);

            if (present == 0) {
                migrateAll();
                // mark the migration as done
                MultiProcessPrefs.putLong(StringDecoder.decode(""), 1L);
            }

            syncInstall();
        }
    }

    /**
     * Each value is copied only when its source holds a non-empty or non-zero value, except the
     * two longs read from cpref below, which are always written.
     */
    public final void migrateAll() {

        Context context = AppInfo.getContext();
        SharedPreferences ipref = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences cpref = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences lpref = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        // When all three stores are empty there is nothing to copy, so the method returns before
        // any write.
        if (ipref.getAll().isEmpty() && cpref.getAll().isEmpty() && lpref.getAll().isEmpty()) {
            return;
        }

        Set<String> writeKeys = new HashSet<String>(10);

        String sig = ipref.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(sig)) {
            MultiProcessPrefs.putBackup(sig);
            writeKeys.add(StringDecoder.decode(""));
        }

        String userId = lpref.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(userId)) {
            MultiProcessPrefs.putPrimary(userId);
            writeKeys.add(StringDecoder.decode(""));
        }

        String userSign = ipref.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(userSign)) {
            MultiProcessPrefs.putThird(userSign);
            writeKeys.add(StringDecoder.decode(""));
        }

        // The channel is taken from lpref first, and ipref is used only when lpref's value is
        // empty.
        String channel = lpref.getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(channel)) {
            channel = ipref.getString(StringDecoder.decode(""), "");
        }
        if (!TextUtils.isEmpty(channel)) {
            MultiProcessPrefs.putLocked(channel);
            writeKeys.add(StringDecoder.decode(""));
            writeKeys.add(StringDecoder.decode(""));
        }

        // The usage counters come from the first of four sources whose total is non-zero: cpref,
        // then two ipref keys, then a fourth store.
        long totalUse = 0L;
        long singleMax = 0L;
        long preStamp = 0L;
        long perStamp = 0L;
        long appStamp = 0L;
        totalUse = cpref.getLong(StringDecoder.decode(""), 0);
        if (totalUse != 0L) {

            singleMax = cpref.getLong(StringDecoder.decode(""), 0);
            appStamp = cpref.getLong(StringDecoder.decode(""), 0);
            preStamp = cpref.getLong(StringDecoder.decode(""), 0);
            perStamp = cpref.getLong(StringDecoder.decode(""), 0);
        } else {

            // Only the total and one stamp exist in this source, so the single maximum is set to
            // the total and the first stamp to the current time, while perStamp stays 0.
            totalUse = ipref.getLong(StringDecoder.decode(""), 0);
            if (totalUse != 0L) {
                preStamp = System.currentTimeMillis();
                appStamp = ipref.getLong(StringDecoder.decode(""), 0);
                singleMax = totalUse;

            } else {

                totalUse = ipref.getLong(StringDecoder.decode(""), 0);

                // Here a negative total falls through to the fourth store; for example, a stored
                // total of 5 gives singleMax 5, appStamp 5, preStamp now and perStamp 0.
                if (totalUse > 0) {
                    preStamp = System.currentTimeMillis();
                    singleMax = totalUse;
                    appStamp = singleMax;

                } else {

                    SharedPreferences tpref = context.getSharedPreferences(
                            StringDecoder.decode(""), Context.MODE_PRIVATE);
                    totalUse = tpref.getLong(StringDecoder.decode(""), 0);
                    if (totalUse != 0L) {
                        singleMax = tpref.getLong(StringDecoder.decode(""), totalUse);

                        appStamp = tpref.getLong(StringDecoder.decode(""), 0);
                        preStamp = tpref.getLong(StringDecoder.decode(""), System.currentTimeMillis());
                        perStamp = tpref.getLong(StringDecoder.decode(""), System.currentTimeMillis());
                    }
                }
            }
        }

        // The counters are written only when some source supplied a non-zero total, so an install
        // with no usage data keeps its current values.
        if (totalUse != 0L) {
            MultiProcessPrefs.putLong(StringDecoder.decode(""), singleMax);
            MultiProcessPrefs.putLong(StringDecoder.decode(""), totalUse);
            MultiProcessPrefs.putLong(StringDecoder.decode(""), appStamp);
            MultiProcessPrefs.putLong(StringDecoder.decode(""), preStamp);
            MultiProcessPrefs.putLong(StringDecoder.decode(""), perStamp);
            writeKeys.add(StringDecoder.decode(""));
            writeKeys.add(StringDecoder.decode(""));
            writeKeys.add(StringDecoder.decode(""));
            writeKeys.add(StringDecoder.decode(""));
            writeKeys.add(StringDecoder.decode(""));
        }

        // Same lpref-then-ipref fallback as the channel above, but the result is added to the
        // history rather than stored as a single value.
        String channelCfg = lpref.getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(channelCfg)) {
            channelCfg = ipref.getString(StringDecoder.decode(""), "");
        }
        if (!TextUtils.isEmpty(channelCfg)) {
            MultiProcessPrefs.addHistory(channelCfg);
            writeKeys.add(StringDecoder.decode(""));
            writeKeys.add(StringDecoder.decode(""));
        }

        String funcState = cpref.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(funcState)) {
            // String.split takes a regular expression and drops trailing empty pieces, but keeps
            // empty pieces between adjacent separators, and each piece is added to the history.
            String[] stateArr = funcState.split(StringDecoder.decode(""));
            for (String item : stateArr) {
                MultiProcessPrefs.addHistory(item);
            }
            writeKeys.add(StringDecoder.decode(""));
        }

        // This long and the next are written unconditionally, so a missing source value is stored
        // as 0.
        long firstUse = cpref.getLong(StringDecoder.decode(""), 0);
        MultiProcessPrefs.putLong(StringDecoder.decode(""), firstUse);
        writeKeys.add(StringDecoder.decode(""));

        long installStamp = cpref.getLong(StringDecoder.decode(""), 0);
        MultiProcessPrefs.putLong(StringDecoder.decode(""), installStamp);
        writeKeys.add(StringDecoder.decode(""));

        String securityInfo = cpref.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(securityInfo)) {

            // All three version longs default to 0; the first two go with the snapshot string and
            // the third is stored on its own key.
            long vHigh = cpref.getLong(StringDecoder.decode(""), 0);
            long vLow = cpref.getLong(StringDecoder.decode(""), 0);
            long vFoot = cpref.getLong(StringDecoder.decode(""), 0);

            MultiProcessPrefs.putSnapshot(securityInfo, vHigh, vLow);
            MultiProcessPrefs.putLong(StringDecoder.decode(""), vFoot);

            writeKeys.add(StringDecoder.decode(""));
            writeKeys.add(StringDecoder.decode(""));
            writeKeys.add(StringDecoder.decode(""));
            writeKeys.add(StringDecoder.decode(""));
        }

        Set<String> urls = lpref.getStringSet(StringDecoder.decode(""), null);
        if (urls != null && !urls.isEmpty()) {
            // The set is copied into a list because putJoinedList takes a List, and the order
            // follows the set's iteration order.
            ArrayList<String> temp = new ArrayList<String>();
            temp.addAll(urls);
            MultiProcessPrefs.putJoinedList(temp);
            writeKeys.add(StringDecoder.decode(""));
        }

        String header = lpref.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(header)) {
            MultiProcessPrefs.putOther(header);
            writeKeys.add(StringDecoder.decode(""));
        }

        String idKey = lpref.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(idKey)) {
            int idValue = lpref.getInt(StringDecoder.decode(""), 0);
            MultiProcessPrefs.putString(StringDecoder.decode(""), idKey);
            MultiProcessPrefs.putLong(StringDecoder.decode(""), idValue);
            writeKeys.add(StringDecoder.decode(""));
            writeKeys.add(StringDecoder.decode(""));
        }
    }

    /**
     * Compares the stored install stamp with AppInfo.getStamp(). A stored value of 0 seeds three
     * keys with the current stamp and two with the current time. A different non-zero value
     * records the new stamp, keeps the old one on another key, sets a flag and refreshes the
     * device ids. An equal value changes nothing here.
     */
    public final void syncInstall() {
        long currentStamp = MultiProcessPrefs.getLong(StringDecoder.decode(""), 0L);
        long safeStamp = AppInfo.getStamp();
        if (currentStamp == 0) {
            MultiProcessPrefs.putLong(StringDecoder.decode(""), safeStamp);
            MultiProcessPrefs.putLong(StringDecoder.decode(""), safeStamp);
            MultiProcessPrefs.putLong(StringDecoder.decode(""), safeStamp);
            MultiProcessPrefs.putLong(StringDecoder.decode(""), System.currentTimeMillis());
            MultiProcessPrefs.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        } else {
            if (currentStamp != safeStamp) {
                MultiProcessPrefs.putLong(StringDecoder.decode(""), safeStamp);
                MultiProcessPrefs.putLong(StringDecoder.decode(""), currentStamp);
                MultiProcessPrefs.putLong(StringDecoder.decode(""), System.currentTimeMillis());
                MultiProcessPrefs.putFlag(true);
                DeviceIds.refreshIds(AppInfo.getContext());
            }
        }
        // Any pending channel list is written back through putJoinedList, and a null or empty list
        // is skipped.
        List<String> pending = MultiProcessPrefs.readChannelList();
        if (pending != null && !pending.isEmpty()) {
            MultiProcessPrefs.putJoinedList(pending);
        }
        // Passes an empty string to putBackup on every call, which runs after migrateAll in
        // checkAndMigrate.
        MultiProcessPrefs.putBackup("");
        // The channel is read from the APK only when no locked channel key exists yet, so a
        // migrated channel is not replaced.
        if (!MultiProcessPrefs.containsKey(StringDecoder.decode(""))) {
            MultiProcessPrefs.putLocked(ApkUtils.readChannel(AppInfo.getContext()));
        }
        // Called last, after every write this method makes.
        AppInfo.commit();
    }
}
