package app.cloud.manager;

import android.content.Context;

/** A part of the cloud that the update handler holds (AppContext.findModule finds one by its class). */
public abstract class CloudModule {
    public final Context context;

    public CloudModule(Context context) {
        this.context = context;
    }
}
