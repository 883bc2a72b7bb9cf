/*
 * Builds an Android Bundle of report fields for each kind of report and hands it to
 * AppContext.sendEvent, together with an event name from StringDecoder and a fixed numeric id.
 * Every key and every event name pass through StringDecoder.decode at call time. Caller values are
 * stored as given, except in reportStatus, where the value is picked by status and decoded too.
 * The methods keep no shared state, so they can be called in any order, and reportStatus and
 * reportDuration pass the same id.
 */
package app.event.monitor.ReportSender;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.config.legacy.AppContext;

import app.analytics.params.keys.StringDecoder;

public class EventReporter {
    /**
     * Status 1 takes its own key. Any other status shares a second key, and there 0 picks one
     * event string while every other value picks the other; for example, status 2 takes the else
     * branch and the non-zero choice.
     */
    public static void reportStatus(long status, String info) {
        Bundle reportInfo = new Bundle();
        // This fixed pair is added before the branch, so every status report carries it.
        reportInfo.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        // Both the key and the still-encoded value depend on the status
        String key;
        String event;
        if (status == 1L) {
            key = StringDecoder.decode("");
            event = "";
        } else {
            key = StringDecoder.decode("");
            event = status == 0L ? "" : "";
        }
        reportInfo.putString(key, StringDecoder.decode(event));
        // The info value is stored without change, so a null info becomes a null entry.
        reportInfo.putString(StringDecoder.decode(""), info);
        AppContext.sendEvent(StringDecoder.decode(""), 84071797, reportInfo);

    }


    public static void reportContext(Context context, String key) {
        // A null or empty key falls back to the context's simple class name, so an activity class
        // MainActivity passed with "" is reported as "MainActivity".
        String reportKey = TextUtils.isEmpty(key) ? context.getClass().getSimpleName() : key;
        Bundle reportInfo = new Bundle();
        reportInfo.putString(StringDecoder.decode(""), reportKey);
        AppContext.sendEvent(StringDecoder.decode(""), 67297141, reportInfo);
    }


    public static void reportMessage(String message) {
        Bundle reportInfo = new Bundle();
        reportInfo.putString(StringDecoder.decode(""), message);
        AppContext.sendEvent(StringDecoder.decode(""), 67285621, reportInfo);

    }

    /**
     * The duration is stored with putLong, unlike the string fields, so a reader must fetch that
     * entry as a long.
     */
    public static void reportDuration(String type, String product, String event, long duration) {
        Bundle reportInfo = new Bundle();
        reportInfo.putString(StringDecoder.decode(""), type);
        reportInfo.putString(StringDecoder.decode(""), product);
        reportInfo.putString(StringDecoder.decode(""), event);
        reportInfo.putLong(StringDecoder.decode(""), duration);
        AppContext.sendEvent(StringDecoder.decode(""), 84071797, reportInfo);
    }

    public static void reportDetails(String app, String pid, String ver,
                                     String tid, String bid) {
        Bundle reportInfo = new Bundle();
        reportInfo.putString(StringDecoder.decode(""), app);
        reportInfo.putString(StringDecoder.decode(""), pid);
        reportInfo.putString(StringDecoder.decode(""), ver);
        reportInfo.putString(StringDecoder.decode(""), tid);
        reportInfo.putString(StringDecoder.decode(""), bid);
        AppContext.sendEvent(StringDecoder.decode(""), 84071285, reportInfo);

    }

}
