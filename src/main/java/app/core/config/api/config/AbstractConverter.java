package app.core.config.api.config;

import android.app.Application;
import android.content.Context;

/**
 * What the app does for its modules: the start-up after the agreement, the splash, the home screen and the ad switch.
 */
public interface AbstractConverter {
    void initBusiness(Application application);

    void initAll(Application application);

    void goSplashActivity(Context context, boolean z);

    Class<?> getHomeActClass();

    boolean showAd();
}
