/*
 * Callbacks for an Activity's lifecycle stages; each receives the activity, and create and
 * save-state also receive its Bundle.
 */
package app.layout.margin.api;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityCallbacks {

    void onSaveInstanceState(Activity activity, Bundle bundle);

    void onCreate(Activity activity, Bundle bundle);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);

}
