package cloud;

import app.cloud.manager.CloudManager;

/**
 * Started last by app.cloud.manager.AppContext.init: the first config fetch, on its own thread (CloudManager's
 * interval gate decides whether it goes out).
 */
public final class CloudStarter {

    public static void init() {
        new Thread(CloudManager.INSTANCE::update, "cloud-config").start();
    }
}
