package app.core.main.lazy.page;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ads.di.ServiceLocator;
import app.ads.di.ServiceRegistry;
import app.analytics.events.media.BaseAppInfo;
import app.core.feature.main.MainModule;
import app.network.feature.ads.AdFlow;

/**
 * The pages module, registered as {@link AdFlow} and {@link BaseAppInfo}: this build puts no ad page in front of
 * the camera (the flow goes straight on, and the main screen is the page it would fall back to), and a saved
 * picture is announced to the gallery.
 */
public final class LazyPage implements AdFlow, BaseAppInfo {
    @Override
    public void init(Context context) {
        ServiceRegistry.INSTANCE.put(AdFlow.class.getName(), this);
        ServiceRegistry.INSTANCE.put(BaseAppInfo.class.getName(), this);
    }

    @Override
    public boolean isAdEnabled() {
        return true;
    }

    @Override
    public Class<?> getAdActivityClass() {
        return ServiceLocator.INSTANCE.get(MainModule.class).getMainActivity();
    }

    @Override
    public void notifyGallery(Context context, String uri) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(uri)));
    }
}
