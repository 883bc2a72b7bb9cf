package app.analytics.events.media;

import android.content.Context;

import app.ads.di.NetBase;

/**
 * The service that tells the gallery about a newly saved picture.
 */
public interface BaseAppInfo extends NetBase {
    void notifyGallery(Context context, String uri);
}
