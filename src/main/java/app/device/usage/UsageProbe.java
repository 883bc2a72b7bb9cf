/*
 * Records each scan of kind 4 as a usage event. saveUsage loads the stored usage list from the
 * "s_u_l_t" preference, updates the entry for the current day or appends a new one, and saves the
 * list back. In the same bundle it saves an incremented "s_u_l_c" counter. onScan is the only
 * caller shown.
 */
package app.device.usage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Calendar;

import app.cpu.config.BaseInfoCollector;
import app.cache.proto.DeviceUtils;
import app.cache.proto.ScanFlags;
import app.cpu.prefs.Prefs;
import app.cpu.base.ThrottledTask;

import app.cache3.CacheKeys;

@SuppressLint("LongLogTag")
public class UsageProbe extends ThrottledTask {

    public UsageProbe(Context context, BaseInfoCollector bridge) {
        super(context, bridge);
    }

    @Override
    public int getCategory() {
        return 4;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override public void onScan(ScanFlags scanFlags) {
        // Other scan kinds are ignored.
        if (scanFlags.kind == 4) {
            saveUsage();
        }
    }

    public final void saveUsage() {
        long now = System.currentTimeMillis();
        String usageListStr = Prefs.getStringPref(getContext(), "s_u_l_t");
        ArrayList<UsageEntry> usageList = UsageEntry.parse(usageListStr);
        Calendar checkPointCalendar = Calendar.getInstance();

        boolean needAdd = true;
        Calendar loadCalendar = Calendar.getInstance();
        // The loop does not stop at the first match, so every entry that isSameDay matches against
        // now is updated.
        for (UsageEntry usageEntry : usageList) {
            if (DeviceUtils.isSameDay(checkPointCalendar, loadCalendar, usageEntry.getLastTime(), now)) {
                // Timestamps are capped at 10 per entry while the count keeps rising. For example,
                // after 12 events on one day the entry holds 10 timestamps and a count of 12.
                if (usageEntry.getTimestamps().size() < 10) {
                    usageEntry.addTimestamp(now);
                }
                usageEntry.increment();
                usageEntry.setLastTime(now);
                needAdd = false;
            }
        }
        // When no entry matched, a new one is added for today with one timestamp, a count of 1 and
        // now as its last time.
        if (needAdd) {
            UsageEntry entry = new UsageEntry();
            entry.addTimestamp(now);
            entry.increment();
            entry.setLastTime(now);
            usageList.add(entry);
        }
        // Nothing here removes entries, so the stored string grows with each day that sees a
        // matching scan.
        String s = UsageEntry.serialize(usageList);
        Bundle bundle = new Bundle();
        bundle.putString("s_u_l_t", s);
        // This counter rises by one on every saveUsage call, whether or not a new entry was added.
        bundle.putInt("s_u_l_c", Prefs.getIntPref(getContext(), "s_u_l_c") + 1);
        // Both keys are written through a single saveBundle call.
        Prefs.saveBundle(getContext(), bundle);
    }

    @Override public CacheKeys.CacheDuration getDuration() {
        return null;
    }

    @Override public int getVersion() {
        return 3;
    }

}
