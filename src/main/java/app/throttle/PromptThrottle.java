/*
 * Rate-limits rating prompts for each AppInfo, using counters and timestamps keyed by package name
 * and id in the multi-process preferences named by PreferenceKeys.prefsName. isPromptDue sends
 * reminder entries to isReminderDue and all others to isNewPromptDue. Both compare now with the
 * stored first date against intervals from the UpdateReceiver slot, and the non-reminder path also
 * caps the count. Callers record state with recordFirstDate, recordLastShown and incrementCount. A
 * missing timestamp reads as -1 and a missing count as 0.
 */
package app.throttle;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;

import app.prefs.MultiProcessPrefs;

import app.core.lifecycle.UpdateReceiver;
import app.pkginfo.AppInfo;

/**
 * 好评弹窗限频
 */
public class PromptThrottle {

    public static void recordLastShown(Context context, AppInfo appInfo) {

        MultiProcessPrefs.putLong(context,
                PreferenceKeys.prefsName,
                PreferenceKeys.lastShownKey(appInfo),
                System.currentTimeMillis());
    }

    public static boolean isNewPromptDue(Context context, AppInfo appInfo) {

        // Reminder entries are handled only by isReminderDue, so this path turns them down.
        if (appInfo.isReminder()) {
            return false;
        }

        int promptCount = getCount(context, appInfo);

        // 超多最大可弹窗数
        if (promptCount >= UpdateReceiver.getInstance().getSlot().getMaxPromptCount()) {
            return false;
        }

        // 首次进入
        long firstShownDate = getFirstDate(context, appInfo);

        // The -1 default means no first date is stored, so a prompt under the count cap is allowed
        // at once.
        if (firstShownDate <= 0) {
            return true;
        }

        long nowTime = System.currentTimeMillis();

        long promptDateInterval = UpdateReceiver.getInstance().getSlot().getPromptInterval();

        long diff = nowTime - firstShownDate;

        // A negative diff means the clock went back before the stored date, so the prompt is
        // allowed rather than held. For example, with a stored date of 1000 and an interval of
        // 500, now 1400 gives false and now 1500 gives true.
        return diff < 0 || nowTime - firstShownDate >= promptDateInterval;
    }


    public static boolean isReminderDue(Context context, AppInfo appInfo) {

        if (!appInfo.isReminder()) {
            return false;
        }

        long firstShownDate = getFirstDate(context, appInfo);

        if (firstShownDate <= 0) {
            return true;
        }

        long nowTime = System.currentTimeMillis();

        // Reminders have no count cap; only this interval limits them.
        long remindInterval = UpdateReceiver.getInstance().getSlot().getReminderInterval();

        long diff = nowTime - firstShownDate;

        // 时间被改变，diff是不准的
        return diff < 0 || nowTime - firstShownDate >= remindInterval;
    }


    public static boolean isPromptDue(Context context, AppInfo appInfo) {

        if (appInfo.isReminder()) {
            return isReminderDue(context, appInfo);
        } else {
            return isNewPromptDue(context, appInfo);
        }
    }


    public static int getCount(Context context, AppInfo appInfo) {

        return MultiProcessPrefs.getInt(context,
                PreferenceKeys.prefsName,
                PreferenceKeys.countKey(appInfo),
                0);
    }


    public static long getLastShown(Context context, AppInfo appInfo) {

        return MultiProcessPrefs.getLong(context,
                PreferenceKeys.prefsName,
                PreferenceKeys.lastShownKey(appInfo),
                -1L);
    }


    public static void recordFirstDate(Context context, AppInfo appInfo) {

        MultiProcessPrefs.putLong(context,
                PreferenceKeys.prefsName,
                PreferenceKeys.dateKey(appInfo),
                System.currentTimeMillis());
    }


    public static boolean isLastShownExpired(Context context, AppInfo appInfo) {

        long lastShownTime = getLastShown(context, appInfo);

        long now = System.currentTimeMillis();

        long expiredInterval = UpdateReceiver.getInstance().getSlot().getExpireInterval();

        // With no record, lastShownTime is -1, so the difference is now + 1. This passes for any
        // interval up to the current epoch milliseconds.
        return now - lastShownTime >= expiredInterval;
    }


    public static long getFirstDate(Context context, AppInfo appInfo) {

        return MultiProcessPrefs.getLong(context,
                PreferenceKeys.prefsName,
                PreferenceKeys.dateKey(appInfo),
                -1L);
    }


    /**
     * The read and the write are separate preference calls. synchronized keeps them together only
     * against other callers of this method in the same process.
     */
    public static synchronized void incrementCount(Context context, AppInfo appInfo) {

        int count = getCount(context, appInfo);

        MultiProcessPrefs.putInt(context,
                PreferenceKeys.prefsName,
                PreferenceKeys.countKey(appInfo),
                count + 1);
    }


    public static class PreferenceKeys {

        public static String prefsName = "nox";
        public static String shownDatePrefix = "T_S_D";
        public static String countPrefix = "T_C_N_S";
        public static String firstDateKeyPrefix = "T_S_F_D";
        public static String lastShownPrefix = "T_S_N";

        // 请求次数记录 Key: T_C_N_S_<packageName>_<id>
        public static String countKey(AppInfo appInfo) {
            // For example, package com.example and id 7 give T_C_N_S_com.example_7.
            return TextUtils.join("_", Arrays.asList(countPrefix, appInfo.packageName, appInfo.id));
        }

        // 请求上次弹出时间 Key: T_S_N_<packageName>_<id>
        public static String lastShownKey(AppInfo appInfo) {
            return TextUtils.join("_", Arrays.asList(lastShownPrefix, appInfo.packageName, appInfo.id));
        }


        // 请求首次弹出时间记录 Key: T_S_F_D_<packageName>_<id> 或 T_S_D_<packageName>_<id>
        public static String dateKey(AppInfo appInfo) {
            // Reminder and non-reminder entries use different prefixes, so the same package and id
            // keep a separate first date for each kind.
            return TextUtils.join("_", appInfo.isReminder() ?
                    Arrays.asList(firstDateKeyPrefix, appInfo.packageName, appInfo.id) : Arrays.asList(shownDatePrefix, appInfo.packageName, appInfo.id));
        }
    }
}
