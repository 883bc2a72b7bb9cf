package app.channel.info.lifecycle.session.channel;

import android.os.Bundle;

import app.analytics.params.keys.StringDecoder;
import app.channel.info.core.store.Builder;

/**
 * The page-stay event of the session tracker. A page's session id is the time (ms) it was started at; fill puts how
 * long the page of the set session id has stayed (until now) into the event's values.
 */
public class Tracker extends Builder.Event {
    public String startTime;
    public String sessionId;

    public Tracker(String name) {
        super(name);
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Bundle fill(Bundle data) {
        String start = sessionId != null ? sessionId : startTime;
        long stay = -1L;
        try {
            stay = System.currentTimeMillis() - Long.parseLong(start);
        } catch (NumberFormatException ignored) {
        }
        data.putLong(StringDecoder.decode(""), stay);
        return data;
    }
}
