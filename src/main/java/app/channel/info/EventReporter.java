/*
 * Sends analytics events through one shared Builder that is created lazily from the Alex library.
 * Each send method first checks a PermissionChecks gate with the application context. If the gate
 * passes, it builds a fresh Event from the shared builder, calls prepare, then calls send with an
 * event id and a Bundle. Both reportCode overloads also require the debug-logger threshold to
 * equal 1. reportDetail and reportInfo use their own gates and fixed ids, and report takes its id
 * from the caller through the singleton instance.
 */
package app.channel.info;

import android.os.Bundle;

import org.alex.analytics.Alex;
import org.alex.analytics.AlexThreshold;

import api.ThresholdUtils;
import app.core.util.cache.PermissionChecks;
import app.channel.info.core.store.Builder;
import app.channel.info.core.store.Builder.Event;
import app.common.net.AppInfo;
import app.analytics.params.keys.StringDecoder;

/**
 * 用来上报统计事件
 */
public class EventReporter {

    /**
     * May be set from outside; getBuilder returns whatever is stored here and only creates a
     * builder while it is null.
     */
    public static Builder builder;

    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Sends one event with its attributes, once the user has agreed to the privacy agreement.
     */
    public void report(int eventId, Bundle bundle) {
        if (PermissionChecks.canReport(AppInfo.getContext())) {
            // A new Event is built for every call, and prepare runs before send, the same order
            // used by every method in this class.
            Event event = getBuilder().build();
            event.prepare();
            event.send(eventId, bundle);
        }
    }

    public static Builder getBuilder() {
        // The outer check skips locking once the builder exists. The inner check, under the class
        // lock, stops two threads that both saw null from each creating a builder.
        if (builder == null) {
            synchronized (EventReporter.class) {
                if (builder == null)
                    builder = Alex.newEventBuilder(StringDecoder.decode(""));
            }
        }
        return builder;
    }

    public static void reportCode(int code){
        // The threshold must be exactly 1: a value of 0 or 2 sends nothing, even when reporting is
        // permitted.
        if (ThresholdUtils.getThreshold(AlexThreshold.ENABLE_DEBUG_LOGGER)==1
                && PermissionChecks.canReport(AppInfo.getContext())){
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode(""), code);
            Event event = getBuilder().build();
            event.prepare();
            // Both reportCode overloads send under this same id, with the code stored under the
            // same key.
            event.send(67253109,bundle);
        }
    }

    public static void reportCode(int code, Bundle bundle){
        if (ThresholdUtils.getThreshold(AlexThreshold.ENABLE_DEBUG_LOGGER)==1
                && PermissionChecks.canReport(AppInfo.getContext())){
            // A caller-supplied Bundle is modified in place, so the caller's own bundle gains the
            // code entry.
            if (bundle==null)
                bundle = new Bundle();
            bundle.putInt(StringDecoder.decode(""), code);
            Event event = getBuilder().build();
            event.prepare();
            event.send(67253109,bundle);
        }
    }

    public static void reportDetail(String failureName,String failureReason,int code,int seq
            , long time,long duration,long downloadSpeed,long uploadSpeed,String phoneConfig
            ,String phoneOp,long sdFreeSize,long ram,long uid,long appStatus,long packageFailureReason
            ,long installedCode,String downloadUrl,String domain,String ip){
        // Uses a separate detail gate and does not check the debug threshold.
        if (PermissionChecks.canReportDetail(AppInfo.getContext())){
            // Each argument goes under its own key, with code and seq stored as int, other numbers
            // as long and text as String; null strings are stored as given.
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""),failureName);
            bundle.putString(StringDecoder.decode(""),failureReason);
            bundle.putInt(StringDecoder.decode(""),code);
            bundle.putInt(StringDecoder.decode(""),seq);
            bundle.putLong(StringDecoder.decode(""),time);
            bundle.putLong(StringDecoder.decode(""),duration);
            bundle.putLong(StringDecoder.decode(""),downloadSpeed);
            bundle.putLong(StringDecoder.decode(""),uploadSpeed);
            bundle.putString(StringDecoder.decode(""),phoneConfig);
            bundle.putString(StringDecoder.decode(""),phoneOp);
            bundle.putLong(StringDecoder.decode(""),sdFreeSize);
            bundle.putLong(StringDecoder.decode(""),ram);
            bundle.putLong(StringDecoder.decode(""),uid);
            bundle.putLong(StringDecoder.decode(""),appStatus);
            bundle.putLong(StringDecoder.decode(""),packageFailureReason);
            bundle.putLong(StringDecoder.decode(""),installedCode);
            bundle.putString(StringDecoder.decode(""),downloadUrl);
            bundle.putString(StringDecoder.decode(""),domain);
            bundle.putString(StringDecoder.decode(""),ip);
            Event event = getBuilder().build();
            event.prepare();
            event.send(84017781,bundle);
        }
    }

    public static void reportInfo(String EC,String message,String extra,String params
            ,String logPath){
        // Gated only by canReportInfo; all five values are stored as strings under their own keys
        // and sent under a fixed id.
        if (PermissionChecks.canReportInfo(AppInfo.getContext())){
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""),EC);
            bundle.putString(StringDecoder.decode(""),message);
            bundle.putString(StringDecoder.decode(""),extra);
            bundle.putString(StringDecoder.decode(""),params);
            bundle.putString(StringDecoder.decode(""),logPath);
            Event event = getBuilder().build();
            event.prepare();
            event.send(67276405,bundle);
        }
    }
}
