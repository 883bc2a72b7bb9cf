/*
 * Holds usage for one day (its timestamps, the last time and an event count) and converts a list
 * of entries to and from a single string for storage. serialize writes the format described below
 * and parse reads it back, tolerating malformed pieces.
 */
package app.device.usage;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The fields are public and mutable, and callers update them through the helper methods.
 */
public class UsageEntry {
    public long lastTime;
    /**
     * The list starts empty and is never null after construction.
     */
    public ArrayList<Long> timestamps;
    public int count;

    public UsageEntry() {
        this.lastTime = 0;
        this.timestamps = new ArrayList<>();
        this.count = 0;
    }

    // Entries are joined by "_", each written as "ts1:ts2:...;lastTime-count"
    public static String serialize(ArrayList<UsageEntry> usageList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < usageList.size(); i++) {
            if (i != 0) sb.append("_");
            UsageEntry usageEntry = usageList.get(i);

            for (int j = 0; j < usageEntry.timestamps.size(); j++) {
                if (j != 0) sb.append(":");
                sb.append(usageEntry.timestamps.get(j));
            }
            // For example, timestamps [100, 200] with lastTime 200 and count 2 give
            // "100:200;200-2", and a second entry would follow after "_".
            sb.append(";");
            sb.append(usageEntry.lastTime);
            sb.append("-");
            sb.append(usageEntry.count);
        }
        return sb.toString();
    }


    /**
     * Reverses serialize: splits the string on "_" into entries, each entry on "-" into head and
     * count, the head on ";" into timestamps and lastTime, and the timestamps on ":".
     */
    public static ArrayList<UsageEntry> parse(String str) {
        ArrayList<UsageEntry> usageList = new ArrayList<>();
        // A null or empty string gives an empty list.
        if (TextUtils.isEmpty(str)) {
            return usageList;
        }
        String[] tokens = str.split("_");
        // A parse error jumps to the catch. The entry being built is dropped and any later tokens
        // are skipped, while entries already added are kept.
        try {
            for (String token : tokens) {
                UsageEntry usageEntry = new UsageEntry();
                String[] subs = token.split("-");
                // A token without exactly one "-" still adds an entry with default values. If the
                // head lacks exactly one ";", only the count is filled in.
                if (subs.length == 2) {
                    usageEntry.count = Integer.parseInt(subs[1]);
                    String[] timestampSubs = subs[0].split(";");
                    if (timestampSubs.length == 2) {
                        usageEntry.lastTime = Long.parseLong(timestampSubs[1]);
                        String[] timestamps = timestampSubs[0].split(":");
                        for (String timestamp : timestamps) {
                            usageEntry.timestamps.add(Long.parseLong(timestamp));
                        }
                    }
                }
                usageList.add(usageEntry);
            }
        } catch (Exception ignored){

        }
        return usageList;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void increment() {
        this.count++;
    }

    /**
     * Returns the live list, so changes made by the caller alter this entry.
     */
    public ArrayList<Long> getTimestamps() {
        return timestamps;
    }

    public int getCount() {
        return count;
    }

    public void addTimestamp(long ts) {
        timestamps.add(ts);
    }
}
