/*
 * Application-level entry contract with two init overloads, a setup step and a target class
 * lookup.
 */
package app.ads.core.config.api;

import android.app.Application;
import android.content.Context;

public interface AppContext {
    Class<?> getTargetClass();

    void init(Application application);

    void init(Context context, boolean flag);

    void setup(Application application);
}
