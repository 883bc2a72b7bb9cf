package app.core.service.dialog;

import android.content.Context;

import app.ads.di.NetBase;

/** The disclaimer the WP home's agreement tab shows, looked up in the service registry. */
public interface DisclaimerDialog extends NetBase {
    void show(Context context);
}
