package app.analytics.events;

import android.os.Bundle;

/**
 * The ad events: each one goes to the analytics pipe (Logger.sendEvent) with the request, the slot, the time it took
 * and what the ad network answered. Bit i of each mask leaves argument i at its default (null).
 */
public final class EventParams {
    public static final int AD_EVENT = 84071797;

    private static final String[] ERROR = {"request_id", "scene", "slot_id", "duration", "code", "source", "oaid",
            "result", "extra", "type"};
    private static final String[] LOAD = {"request_id", "scene", "slot_id", "duration", "code", "source", "oaid", "type",
            "extra", "result"};
    private static final String[] EVENT = {"request_id", "scene", "slot_id", "duration", "source", "type", "code",
            "result", "extra", "oaid", "ecpm", "bidding"};
    private static final String[] DETAIL = {"request_id", "scene", "slot_id", "duration", "source", "type", "code",
            "result", "extra", "oaid", "source_name", "source_id", "source_extra", "ecpm", "bidding"};

    private EventParams() {
    }

    /** Sends the event; argument i is left out when bit i of mask is set (its default, null) or when it is null. */
    private static void send(String event, String[] keys, int mask, Object... values) {
        Bundle params = new Bundle();
        params.putString("event", event);
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if ((mask & (1 << i)) != 0 || value == null) continue;
            if (value instanceof Long) params.putLong(keys[i], (Long) value);
            else if (value instanceof Double) params.putDouble(keys[i], (Double) value);
            else if (value instanceof Integer) params.putInt(keys[i], (Integer) value);
            else params.putString(keys[i], value.toString());
        }
        Logger.sendEvent(AD_EVENT, params);
    }

    public static void report$default(String requestId, String scene, String slotId, Long time, String code, String source, String oaid, String result, String extra, String type, int mask, Object marker) {
        send("error", ERROR, mask, requestId, scene, slotId, time, code, source, oaid, result, extra, type);
    }

    public static void reportLoad(String requestId, String appId, String codeId, Long time, String error, String source, String oaid, String type, String extra, String result, int mask, Object marker) {
        send("load", LOAD, mask, requestId, appId, codeId, time, error, source, oaid, type, extra, result);
    }

    public static void reportEvent$default(String requestId, String scene, String slotId, Long time, String source, String type, String code, String result, String extra, String oaid, Double ecpm, Integer reward, int mask, Object marker) {
        send("event", EVENT, mask, requestId, scene, slotId, time, source, type, code, result, extra, oaid, ecpm, reward);
    }

    public static void reportResult$default(String requestId, String scene, String slotId, Long time, String source, String type, String code, String result, String extra, String oaid, Double ecpm, Integer reward, int mask, Object marker) {
        send("result", EVENT, mask, requestId, scene, slotId, time, source, type, code, result, extra, oaid, ecpm, reward);
    }

    public static void reportClose(String requestId, String appId, String codeId, Long time, String ritId, String adn, String source, String result, String extra, String oaid, Double ecpm, Integer bidding, int mask, Object marker) {
        send("close", EVENT, mask, requestId, appId, codeId, time, ritId, adn, source, result, extra, oaid, ecpm, bidding);
    }

    public static void reportShow(String requestId, String appId, String codeId, Long time, String ritId, String adn, String source, String result, String extra, String oaid, Double ecpm, Integer bidding, int mask, Object marker) {
        send("show", EVENT, mask, requestId, appId, codeId, time, ritId, adn, source, result, extra, oaid, ecpm, bidding);
    }

    public static void reportEventDetail$default(String requestId, String scene, String slotId, Long time, String source, String type, String code, String result, String extra, String oaid, String sourceName, String sourceId, String sourceExtra, Double ecpm, Integer reward, int mask, Object marker) {
        send("reward", DETAIL, mask, requestId, scene, slotId, time, source, type, code, result, extra, oaid, sourceName, sourceId, sourceExtra, ecpm, reward);
    }

    public static void reportDetail$default(String requestId, String scene, String slotId, Long time, String source, String type, String code, String result, String extra, String oaid, String sourceName, String sourceId, String sourceExtra, Double ecpm, Integer reward, int mask, Object marker) {
        send("complete", DETAIL, mask, requestId, scene, slotId, time, source, type, code, result, extra, oaid, sourceName, sourceId, sourceExtra, ecpm, reward);
    }

    public static void reportClick(String requestId, String appId, String codeId, Long time, String ritId, String adn, String source, String result, String extra, String oaid, String sourceName, String sourceId, String sourceExtra, Double ecpm, Integer bidding, int mask, Object marker) {
        send("click", DETAIL, mask, requestId, appId, codeId, time, ritId, adn, source, result, extra, oaid, sourceName, sourceId, sourceExtra, ecpm, bidding);
    }

    public static void reportImpression(String requestId, String appId, String codeId, Long time, String ritId, String adn, String source, String result, String extra, String oaid, String sourceName, String sourceId, String sourceExtra, Double ecpm, Integer bidding, int mask, Object marker) {
        send("impression", DETAIL, mask, requestId, appId, codeId, time, ritId, adn, source, result, extra, oaid, sourceName, sourceId, sourceExtra, ecpm, bidding);
    }
}
