package app.network.feature.ads;

import app.ads.di.NetBase;

/**
 * The ad flow in front of the camera: whether it is on, and the page that shows the ad.
 */
public interface AdFlow extends NetBase {
    boolean isAdEnabled();

    Class<?> getAdActivityClass();
}
