/*
 * Generic function that computes a value of type T from an Activity.
 */
package app.layout.margin.api.lifecycle;

import android.app.Activity;

public interface ActivityFunction<T> {

    T apply(Activity activity);
}
