package app.channel.info.core.store;

import android.os.Bundle;

import org.alex.analytics.Alex;

/**
 * Builds the events of one named stats logger; each event hands its id and attributes to the stats SDK.
 */
public class Builder {
    public final String name;

    public Builder(String name) {
        this.name = name;
    }

    public Event build() {
        return new Event(name);
    }

    public static class Event {
        public final String name;
        public long createdAt;

        public Event(String name) {
            this.name = name;
        }

        public void prepare() {
            createdAt = System.currentTimeMillis();
        }

        public void send(int eventId, Bundle attrs) {
            Alex.log(name, eventId, attrs, createdAt);
        }
    }
}
