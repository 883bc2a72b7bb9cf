package app.throttle2;

import app.common.net.AppInfo;
import app.core.util.cache.TimeUtil;

public class IntervalPolicy implements UploadPolicy {

    /*
     * On WiFi the interval depends on the item: 0 always allows, 1 waits 5 minutes,
     * 2 waits 15 minutes the first time and 5 minutes afterwards, any other item
     * waits two hours the first time and 5 minutes afterwards.
     * Otherwise: two hours the first time, 5 minutes afterwards.
     */
    @Override
    public boolean allow(long millsSinceLast, int count, int item) {
        boolean isWifi = TimeUtil.isWifi(AppInfo.getContext());
        boolean allow = true;

        if (isWifi) {
            if (item == 0) {
                return true;
            } else if (item == 1) {
                allow = millsSinceLast < 0 || millsSinceLast > 300000;
            } else if (item == 2) {
                if (count == 0) {
                    allow = millsSinceLast < 0 || millsSinceLast > 900000;
                } else {
                    allow = millsSinceLast < 0 || millsSinceLast > 300000;
                }
            } else {
                if (count == 0) {
                    allow = millsSinceLast < 0 || millsSinceLast > 7200000;
                } else {
                    allow = millsSinceLast < 0 || millsSinceLast > 300000;
                }
            }


        } else {
            if (count == 0) {
                allow = millsSinceLast < 0 || millsSinceLast > 7200000;
            } else {
                allow = millsSinceLast < 0 || millsSinceLast > 300000;
            }
        }

        return allow;
    }

}
