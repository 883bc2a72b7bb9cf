/*
 * Builds Android Bundle payloads of analytics parameters and hands each one, with an integer id,
 * to the EventReporter singleton through sendEvent. Short overloads fill the missing arguments
 * with nulls and delegate to a longer overload. Each long overload creates a fresh Bundle, stores
 * the name or code first, then adds each optional value only when it is non-null, so absent fields
 * are left out rather than stored as null. The logEvent builders get their keys from
 * StringDecoder.decode, while the log builders use literal keys named after their parameters.
 */
package app.analytics.events;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.text.StringsKt;

import app.channel.info.EventReporter;
import app.analytics.params.keys.StringDecoder;

/**
 * Clase estática para enviar eventos o interacciones de analítica.
 */
public final class Logger {

    // inicializa el decodificador de claves
    static {
        // A static initializer runs once when the class is first initialized, before any static
        // method body, so this call happens before any key lookup in the builders below.
        StringDecoder.decode("");
    }

    /**
     * Every builder ends here, and the Bundle is passed to report as is; since each caller creates
     * a new Bundle per call, no payload is shared between events.
     */
    public static void sendEvent(int playerGoalSet, Bundle logParams) {
        EventReporter.getInstance().report(playerGoalSet, logParams);
    }

    public static void logEvent(@NonNull String eventName, @Nullable String where) {
        // Ten nulls make twelve arguments, so overload resolution picks the twelve-parameter
        // logEvent; the resulting Bundle holds only the name and, if non-null, where.
        logEvent(eventName, where, null,null,null,null,null,null, null, null, null, null);
    }

    public static void logEvent (
            @NonNull String eventName,
            @Nullable String where,
            @Nullable String what,
            @Nullable String how,
            @Nullable String who,
            @Nullable String reference,
            @Nullable Long page,
            @Nullable String ui,
            @Nullable String type,
            @Nullable Long entryId,
            @Nullable String input,
            @Nullable Long pageView
    ) {
        // A new Bundle per call keeps one event's parameters out of the next.
        Bundle logParams = new Bundle();

        logParams.putString(StringDecoder.decode(""), eventName);

        // Each null check means the key is simply absent from the Bundle when the caller omits the
        // value.
        if (where != null) logParams.putString(StringDecoder.decode(""), where);
        if (what != null) logParams.putString(StringDecoder.decode(""), what);
        if (how != null) logParams.putString(StringDecoder.decode(""), how);
        if (who != null) logParams.putString(StringDecoder.decode(""), who);
        if (reference != null) logParams.putString(StringDecoder.decode(""), reference);
        // The Long is auto-unboxed for putLong, so the null check must come first or unboxing
        // would throw a NullPointerException; the same holds for entryId and pageView.
        if (page != null) logParams.putLong(StringDecoder.decode(""), page);
        if (ui != null) logParams.putString(StringDecoder.decode(""), ui);
        if (type != null) logParams.putString(StringDecoder.decode(""), type);
        if (entryId != null) logParams.putLong(StringDecoder.decode(""), entryId);
        if (input != null) logParams.putString(StringDecoder.decode(""), input);
        if (pageView != null) logParams.putLong(StringDecoder.decode(""), pageView);

        // This id is the same one the literal-key log builder uses, so both kinds of payload reach
        // the same report id.
        sendEvent(67240565, logParams);
    }

    public static void logEvent(
            @Nullable String eventName,
            @Nullable String where,
            @Nullable String what,
            @Nullable String how,
            @Nullable String who,
            @Nullable String reference,
            @Nullable String userUuid,
            @Nullable String details,
            @Nullable String userId,
            @Nullable String liveEventId,
            @Nullable String homeTabOption,
            @Nullable String category,
            @Nullable Integer score,
            @Nullable String date,
            @Nullable String path,
            @Nullable String accuracy,
            @Nullable String eventReference,
            @Nullable Long timer
    ) {
        // Returns before building anything when the name is null, empty or only whitespace; for
        // example, "  " is blank, so no event is reported.
        if (eventName == null || StringsKt.isBlank(eventName) || eventName.length() == 0) return;

        Bundle logParams = new Bundle();

        logParams.putString(StringDecoder.decode(""), eventName);

        if (where != null) logParams.putString(StringDecoder.decode(""), where);
        if (what != null) logParams.putString(StringDecoder.decode(""), what);
        if (how != null) logParams.putString(StringDecoder.decode(""), how);
        if (who != null) logParams.putString(StringDecoder.decode(""), who);
        if (reference != null) logParams.putString(StringDecoder.decode(""), reference);
        if (userUuid != null) logParams.putString(StringDecoder.decode(""), userUuid);
        if (details != null) logParams.putString(StringDecoder.decode(""), details);
        if (userId != null) logParams.putString(StringDecoder.decode(""), userId);
        if (liveEventId != null) logParams.putString(StringDecoder.decode(""), liveEventId);
        if (homeTabOption != null) logParams.putString(StringDecoder.decode(""), homeTabOption);
        if (category != null) logParams.putString(StringDecoder.decode(""), category);
        // The score is unboxed for putInt, which is why it is checked for null first.
        if (score != null) logParams.putInt(StringDecoder.decode(""), score);
        if (date != null) logParams.putString(StringDecoder.decode(""), date);
        if (path != null) logParams.putString(StringDecoder.decode(""), path);
        if (accuracy != null) logParams.putString(StringDecoder.decode(""), accuracy);
        if (eventReference != null) logParams.putString(StringDecoder.decode(""), eventReference);
        // Unlike the fifteen-parameter overload, timer here is a Long and is stored with putLong.
        if (timer != null) logParams.putLong(StringDecoder.decode(""), timer);

        // This overload reports under its own id, distinct from the other two logEvent builders.
        sendEvent(67262581, logParams);
    }

    public static void logEvent (
            @NonNull String eventName,
            @Nullable String where,
            @Nullable String what,
            @Nullable String how,
            @Nullable String who,
            @Nullable String reference,
            @Nullable String homeTabOption,
            @Nullable String category,
            @Nullable String subjectName,
            @Nullable String notePath,
            @Nullable String minutesTab,
            @Nullable String trackerMode,
            @Nullable String timer,
            @Nullable String studyMode,
            @Nullable Long entryId
    ) {
        // This overload has no blank-name guard, so any eventName reaches the Bundle.
        Bundle logParams = new Bundle();

        logParams.putString(StringDecoder.decode(""), eventName);

        if (where != null) logParams.putString(StringDecoder.decode(""), where);
        if (what != null) logParams.putString(StringDecoder.decode(""), what);
        if (how != null) logParams.putString(StringDecoder.decode(""), how);
        if (who != null) logParams.putString(StringDecoder.decode(""), who);
        if (reference != null) logParams.putString(StringDecoder.decode(""), reference);
        if (category != null) logParams.putString(StringDecoder.decode(""), category);
        if (homeTabOption != null) logParams.putString(StringDecoder.decode(""), homeTabOption);
        if (subjectName != null) logParams.putString(StringDecoder.decode(""), subjectName);
        if (notePath != null) logParams.putString(StringDecoder.decode(""), notePath);
        if (minutesTab != null) logParams.putString(StringDecoder.decode(""), minutesTab);
        if (trackerMode != null) logParams.putString(StringDecoder.decode(""), trackerMode);
        // Here timer is a String and is stored with putString, not putLong.
        if (timer != null) logParams.putString(StringDecoder.decode(""), timer);
        if (studyMode != null) logParams.putString(StringDecoder.decode(""), studyMode);
        // The Long is unboxed for putLong, hence the null check.
        if (entryId != null) logParams.putLong(StringDecoder.decode(""), entryId);

        // A third id, separate from the two other logEvent builders.
        sendEvent(67244405, logParams);
    }

    public static void log(@NonNull String code) {
        // Each short log overload pads with nulls up to twelve arguments, so all of them end in
        // the twelve-parameter builder.
        log(code, null, null, null, null, null, null, null, null, null, null, null);
    }

    public static void log(@NonNull String code, @Nullable String source) {
        log(code, source, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Only source, result and timestamp are forwarded; the other eight fields stay absent.
     */
    public static void log(@NonNull String code, @Nullable String source, @Nullable String result, @Nullable Long timestamp) {
        log(code, source, result, timestamp, null, null, null, null, null, null, null, null);
    }

    public static void log(
            @NonNull String code,
            @Nullable String source,
            @Nullable String result,
            @Nullable Long timestamp,
            @Nullable String what,
            @Nullable String how,
            @Nullable String who,
            @Nullable String reference,
            @Nullable String ui,
            @Nullable String type,
            @Nullable String input,
            @Nullable String category
    ) {
        Bundle logParams = new Bundle();
        // The code is always stored; the rest follow the parameter names as literal keys.
        logParams.putString("code", code);
        if (source != null) logParams.putString("source", source);
        if (result != null) logParams.putString("result", result);
        // The timestamp is unboxed for putLong, so it is checked for null first.
        if (timestamp != null) logParams.putLong("timestamp", timestamp);
        if (what != null) logParams.putString("what", what);
        if (how != null) logParams.putString("how", how);
        if (who != null) logParams.putString("who", who);
        if (reference != null) logParams.putString("reference", reference);
        if (ui != null) logParams.putString("ui", ui);
        if (type != null) logParams.putString("type", type);
        if (input != null) logParams.putString("input", input);
        if (category != null) logParams.putString("category", category);

        sendEvent(67240565, logParams);
    }

    // Each bit set in defaultMask replaces the matching argument with null before delegating.
    public static void log(String code, String source, String result, Long timestamp, String what, String how, String who, String reference, String ui, String type, String input, String category, int defaultMask, Object marker) {
        // Bit 1 is never tested, so code always passes through unchanged; for example, defaultMask
        // 10 (8 | 2) nulls source and timestamp and keeps result.
        if ((defaultMask & 2) != 0) source = null;
        if ((defaultMask & 4) != 0) result = null;
        if ((defaultMask & 8) != 0) timestamp = null;
        if ((defaultMask & 16) != 0) what = null;
        if ((defaultMask & 32) != 0) how = null;
        if ((defaultMask & 64) != 0) who = null;
        if ((defaultMask & 128) != 0) reference = null;
        if ((defaultMask & 256) != 0) ui = null;
        if ((defaultMask & 512) != 0) type = null;
        if ((defaultMask & 1024) != 0) input = null;
        if ((defaultMask & 2048) != 0) category = null;
        // After masking, the twelve values go to the builder, which drops every field that is now
        // null.
        log(code, source, result, timestamp, what, how, who, reference, ui, type, input, category);
    }

    public static void logClick(@Nullable String target, @NonNull String element) {
        // The argument order swaps here: element becomes the code, target becomes the source, and
        // "click" is stored under how.
        log(element, target, null, null, null, "click", null, null, null, null, null, null);
    }

    public static void logResult(@NonNull String code, @Nullable String source, @Nullable String result, @Nullable Long timestamp) {
        // Same as the four-argument log, except that how is set to "result".
        log(code, source, result, timestamp, null, "result", null, null, null, null, null, null);
    }
}
