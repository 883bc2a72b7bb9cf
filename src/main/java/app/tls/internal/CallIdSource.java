package app.tls.internal;

import app.resources.ColorResources;

public class CallIdSource {

    /**
     * Returns the current ColorResources.callId as is; nothing is advanced.
     */
    public static int next(){
        return ColorResources.callId;
    }

}
