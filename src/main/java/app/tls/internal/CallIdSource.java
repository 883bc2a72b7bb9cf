package app.tls.internal;

import app.metrics.MetricsEventListenerFactory;

public class CallIdSource {

    /**
     * Returns the current call id (the one MetricsEventListenerFactory gave last) as is; nothing is advanced.
     */
    public static int next(){
        return MetricsEventListenerFactory.callIds.get();
    }

}
