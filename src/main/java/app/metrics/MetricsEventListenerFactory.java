/*
 * Creates a new MetricsEventListener for each OkHttp call, passing the factory's enabled flag and
 * a call number taken from one static counter that starts at 1 and is shared by all factories.
 */
package app.metrics;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.EventListener;

public class MetricsEventListenerFactory implements EventListener.Factory {

    public static AtomicInteger callIds = new AtomicInteger();

    public boolean enabled;

    public MetricsEventListenerFactory(){
        this(false);
    }

    public MetricsEventListenerFactory(boolean enabled){
        this.enabled = enabled;
    }

    @Override
    public EventListener create(Call call) {
        return new MetricsEventListener(callIds.incrementAndGet(),enabled);
    }
}
