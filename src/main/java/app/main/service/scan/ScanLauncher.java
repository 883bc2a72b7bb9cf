package app.main.service.scan;

import android.content.Context;

import app.ads.di.NetBase;

/** The home's scan entry (HomeFragment2's scan tile), looked up in the service registry. */
public interface ScanLauncher extends NetBase {
    void show(Context context);
}
