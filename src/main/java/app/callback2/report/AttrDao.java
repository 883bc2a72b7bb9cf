/*
 * Builds analytics event bundles from call results and passes them to AppContext.sendEvent. Most
 * senders fill a Bundle and hand it to sendBundle, which drops the event when the context is null
 * or PercentRollout rejects the app key. sendSimpleEvent, sendTextEvent and sendStringEvent run
 * the same checks inline, and sendRawEvent sends with no checks at all. A list of ids kept in
 * preferences is shared state: sendFullEvent adds its id, the timed, detailed, checked and
 * unchecked senders remove theirs, and sendCheckedEvent sends only while its id is still in the
 * list.
 */
package app.callback2.report;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.analytics.params.keys.StringDecoder;
import app.callback2.PrefsUtil;
import app.config.legacy.AppContext;
import app.device.id.PercentRollout;

/**
 * Holds only static methods and a nested constants class; the only state that outlives a call is
 * the id list in preferences.
 */
public class AttrDao {

    // Reads the last three fields of the split string as hours, minutes and seconds and returns the total in seconds.
    public static int parseDuration(String select) {
        // Null or empty input gives 0, which callers treat as no duration and leave the key out.
        if (TextUtils.isEmpty(select)) {
            return 0;
        }

        int sum = 0;
        // A field that Integer.valueOf cannot parse ends the loop, and the sum collected so far is
        // returned; because the loop walks from the end, the seconds and minutes already added are
        // kept.
        try {
            String[] time = select.split(StringDecoder.decode(""));
            // The loop starts at time.length, one past the last index, but no branch matches that
            // value, so only the last three indices are read and missing fields are skipped.
            // Example: fields 1, 2, 3 give 3 + 2*60 + 1*3600 = 3723.
            for (int i = time.length; i >= 0; i--) {
                if (i == time.length - 1) {
                    sum += Integer.valueOf(time[i]);
                }

                if (i == time.length - 2) {
                    sum += Integer.valueOf(time[i]) * 60;
                }

                if (i == time.length - 3) {
                    sum += Integer.valueOf(time[i]) * 60 * 60;
                }
            }
        } catch (Throwable t) {
        }

        return sum;
    }

    /**
     * Sends under REPORT_START rather than through sendBundle, with the integer event stored as a
     * string.
     */
    public static void sendSimpleEvent(Context context, int event, String message, String subEvent, String subResult, String result) {
        if (context == null) {
            return;
        }
        Bundle params = new Bundle();

        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        params.putString(StringDecoder.decode(""), String.valueOf(event));
        params.putString(StringDecoder.decode(""), subEvent);
        params.putString(StringDecoder.decode(""), subResult);
        params.putString(StringDecoder.decode(""), message);
        params.putString(StringDecoder.decode(""), result);

        // The bundle is already built at this point and is discarded if the rollout rejects the
        // app key.
        if (!PercentRollout.isAllowed(context, AbstractConverter.getAppKey(context))) {
            return;
        }

        AppContext.sendEvent(StringDecoder.decode(""), AttrDao.Const.REPORT_START, params);
    }

    /**
     * Reports through sendBundle and then removes attr from the stored id list.
     */
    public static void sendTimedEvent(Context context, long attr, int result, String addr, String domain) {
        Bundle params = new Bundle();

        params.putString(StringDecoder.decode(""), String.valueOf(attr));
        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        params.putString(StringDecoder.decode(""), String.valueOf(result));
        params.putString(StringDecoder.decode(""), addr);
        params.putString(StringDecoder.decode(""), domain);

        sendBundle(context, params);
        // Removal runs even when sendBundle drops the event, so attr stops passing the containsId
        // check in sendCheckedEvent either way.
        updateIdList(context, attr, false);
    }

    /**
     * date is reduced to seconds by parseDuration, and port and result decide which fields and
     * values go into the bundle.
     */
    public static void sendDetailedEvent(Context context, long attr, int result, String url, String addr, String error, long dns, long socket, int port, String date, int encrypt) {
        Bundle params = new Bundle();

        params.putString(StringDecoder.decode(""), String.valueOf(attr));
        params.putString(StringDecoder.decode(""), String.valueOf(result));
        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        params.putString(StringDecoder.decode(""), url);
        params.putString(StringDecoder.decode(""), addr);
        params.putString(StringDecoder.decode(""), error);
        params.putLong(StringDecoder.decode(""), dns);
        params.putInt(StringDecoder.decode(""), encrypt);

        int duration = parseDuration(date);
        // Zero, from an empty or unparseable date, leaves the duration key out instead of sending
        // 0.
        if (duration > 0) {
            params.putString(StringDecoder.decode(""), String.valueOf(duration));
        }

        // The socket time is added only when result is not 200.
        if (result != 200) {
            params.putLong(StringDecoder.decode(""), socket);
        }

        // Only port value 1 selects the first value; every other port, including 0, selects the
        // second.
        params.putString(StringDecoder.decode(""), port == 1 ? StringDecoder.decode("") : StringDecoder.decode(""));

        sendBundle(context, params);
        updateIdList(context, attr, false);
    }

    public static void sendCheckedEvent(Context context, long attr, String addr, long dns, long socket, double rate, int mode, int key, String value, String url, int time, String date) {
        // Only ids still in the stored list are reported; since this method removes attr after
        // sending, a second call with the same id sends nothing unless it was added twice.
        if (!containsId(context, attr)) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), String.valueOf(attr));
        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        params.putString(StringDecoder.decode(""), addr);
        params.putLong(StringDecoder.decode(""), dns);
        params.putLong(StringDecoder.decode(""), socket);
        params.putString(StringDecoder.decode(""), String.valueOf(key));
        params.putDouble(StringDecoder.decode(""), rate);
        params.putInt(StringDecoder.decode(""), mode);
        params.putString(StringDecoder.decode(""), value);
        params.putString(StringDecoder.decode(""), url);

        int duration = parseDuration(date);
        if (duration > 0) {
            params.putString(StringDecoder.decode(""), String.valueOf(duration));
        }
        // time == 1 picks the first value, anything else the second.
        params.putString(StringDecoder.decode(""), time == 1 ? StringDecoder.decode("") : StringDecoder.decode(""));

        sendBundle(context, params);
        updateIdList(context, attr, false);
    }

    /**
     * Builds the same kinds of fields as sendCheckedEvent but skips the id check, and key is used
     * only to choose the flag value here instead of being stored as a field.
     */
    public static void sendUncheckedEvent(Context context, long attr, String addr, long dns, long socket, double rate, int mode, int key, String value, String url, String date) {
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), String.valueOf(attr));
        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        params.putString(StringDecoder.decode(""), addr);
        params.putLong(StringDecoder.decode(""), dns);
        params.putLong(StringDecoder.decode(""), socket);
        params.putDouble(StringDecoder.decode(""), rate);
        params.putInt(StringDecoder.decode(""), mode);
        params.putString(StringDecoder.decode(""), value);
        params.putString(StringDecoder.decode(""), url);

        int duration = parseDuration(date);
        if (duration > 0) {
            params.putString(StringDecoder.decode(""), String.valueOf(duration));
        }

        params.putString(StringDecoder.decode(""), key == 1 ? StringDecoder.decode("") : StringDecoder.decode(""));

        sendBundle(context, params);
        updateIdList(context, attr, false);
    }

    /**
     * Sends through sendBundle and leaves the stored id list unchanged.
     */
    public static void sendLinkEvent(Context context, long link, String addr, String shift) {
        Bundle params = new Bundle();

        params.putString(StringDecoder.decode(""), String.valueOf(link));
        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        params.putString(StringDecoder.decode(""), addr);
        params.putString(StringDecoder.decode(""), shift);

        sendBundle(context, params);
    }

    /**
     * retry only chooses between two flag values, 1 versus anything else, and is not stored as a
     * number.
     */
    public static void sendStatusEvent(Context context, long link, String addr, String message, long size, int retry, String state, int value) {
        Bundle params = new Bundle();

        params.putString(StringDecoder.decode(""), String.valueOf(link));
        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        params.putString(StringDecoder.decode(""), addr);
        params.putString(StringDecoder.decode(""), message);
        params.putLong(StringDecoder.decode(""), size);
        params.putInt(StringDecoder.decode(""), value);

        int duration = parseDuration(state);
        if (duration > 0) {
            params.putString(StringDecoder.decode(""), String.valueOf(duration));
        }

        params.putString(StringDecoder.decode(""), retry == 1 ? StringDecoder.decode("") : StringDecoder.decode(""));

        sendBundle(context, params);
    }

    /**
     * The one sender that adds to the id list, which makes link pass containsId and so lets
     * sendCheckedEvent report it.
     */
    public static void sendFullEvent(Context context, long link, String addr, String message, String shift, int value, long key, String status) {
        Bundle params = new Bundle();

        params.putString(StringDecoder.decode(""), String.valueOf(link));
        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        params.putString(StringDecoder.decode(""), addr);
        params.putString(StringDecoder.decode(""), message);
        params.putString(StringDecoder.decode(""), shift);
        params.putLong(StringDecoder.decode(""), key);

        int duration = parseDuration(status);
        if (duration > 0) {
            params.putString(StringDecoder.decode(""), String.valueOf(duration));
        }

        params.putString(StringDecoder.decode(""), value == 1 ? StringDecoder.decode("") : StringDecoder.decode(""));

        sendBundle(context, params);
        // Adding does not check for an existing entry, so two calls with the same link store it
        // twice and need two removals.
        updateIdList(context, link, true);
    }

    /**
     * Sends through sendBundle and leaves the stored id list unchanged.
     */
    public static void sendIdEvent(Context context, long link, String addr, String shift) {
        Bundle params = new Bundle();

        params.putString(StringDecoder.decode(""), String.valueOf(link));
        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        params.putString(StringDecoder.decode(""), addr);
        params.putString(StringDecoder.decode(""), shift);

        sendBundle(context, params);
    }

    /**
     * Sends under REPORT_START; a null context or a rollout rejection drops the event.
     */
    public static void sendTextEvent(Context context, String addr, String message, String shift, String status) {
        if (context == null) {
            return;
        }

        Bundle params = new Bundle();

        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        params.putString(StringDecoder.decode(""), addr);
        params.putString(StringDecoder.decode(""), message);
        params.putString(StringDecoder.decode(""), shift);
        params.putString(StringDecoder.decode(""), status);

        if (!PercentRollout.isAllowed(context, AbstractConverter.getAppKey(context))) {
            return;
        }

        AppContext.sendEvent(StringDecoder.decode(""), AttrDao.Const.REPORT_START, params);
    }

    public static void sendStringEvent(Context context, String identity) {
        if (context == null) {
            return;
        }

        Bundle params = new Bundle();

        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        params.putString(StringDecoder.decode(""), identity);

        if (!PercentRollout.isAllowed(context, AbstractConverter.getAppKey(context))) {
            return;
        }

        AppContext.sendEvent(StringDecoder.decode(""), AttrDao.Const.REPORT_START, params);
    }

    /**
     * Takes no context, so no rollout check applies; only a null or empty shift stops the send.
     */
    public static void sendRawEvent(String shift) {
        if (TextUtils.isEmpty(shift)) {
            return;
        }

        Bundle params = new Bundle();

        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        params.putString(StringDecoder.decode(""), shift);

        AppContext.sendEvent(StringDecoder.decode(""), AttrDao.Const.REPORT_START, params);
    }

    /**
     * Common exit for the bundle-building senders: a null context or a rollout rejection drops the
     * bundle with no error, otherwise it goes out under REPORT_PICKED.
     */
    public static void sendBundle(Context context, Bundle params) {
        if (context == null) {
            return;
        }

        if (!PercentRollout.isAllowed(context, AbstractConverter.getAppKey(context))) {
            return;
        }

        AppContext.sendEvent(StringDecoder.decode(""), Const.REPORT_PICKED, params);
    }

    // Adds the id to, or removes it from, the id list kept in preferences.
    public static void updateIdList(Context context, long id, boolean add) {
        // The stored value is a run of ids, each followed by the separator; an absent key reads as
        // empty and gives an empty list.
        String resolveIdString = PrefsUtil.getString(context, StringDecoder.decode(""), "");
        List<Long> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(resolveIdString)) {
            String[] intents = resolveIdString.split(StringDecoder.decode(""));
            if (intents != null) {
                for (int i = 0; i < intents.length; i++) {
                    if (!TextUtils.isEmpty(intents[i])) {
                        // A non-numeric entry makes Long.parseLong throw out of this method before
                        // anything is written back.
                        ids.add(Long.parseLong(intents[i]));
                    }
                }
            }
        }
        if (add) {
            ids.add(id);
        } else {
            // id is boxed to Long, so remove(Object) runs rather than remove(int index); it
            // deletes only the first matching entry and does nothing if the id is absent.
            ids.remove(id);
        }
        String sb = "";
        for (int i = 0; i < ids.size(); i++) {
            // Every id, the last one included, gets a trailing separator; an empty list writes an
            // empty string.
            sb += ids.get(i) + StringDecoder.decode("");
        }
        PrefsUtil.putString(context, StringDecoder.decode(""), sb);
    }

    /**
     * Reads and parses the same preferences key as updateIdList with the same rules, including the
     * throw on a non-numeric entry.
     */
    public static boolean containsId(Context context, long id) {
        String resolveIdString = PrefsUtil.getString(context, StringDecoder.decode(""), "");
        List<Long> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(resolveIdString)) {
            String[] intents = resolveIdString.split(StringDecoder.decode(""));
            if (intents != null) {
                for (int i = 0; i < intents.length; i++) {
                    if (!TextUtils.isEmpty(intents[i])) {
                        ids.add(Long.parseLong(intents[i]));
                    }
                }
            }
        }
        return ids.contains(id);
    }

    /**
     * Event codes passed to AppContext.sendEvent: REPORT_START by the senders that call it
     * directly, REPORT_PICKED by sendBundle.
     */
    private final static class Const {
        public static final int REPORT_START = 67247477;
        public static final int REPORT_PICKED = 67240821;
    }
}
