/*
 * Subtype of ActivityCallbacks that adds no methods of its own.
 */
package app.layout.margin.api.lifecycle;

import app.layout.margin.api.ActivityCallbacks;

public interface ActivityLifecycleHook extends ActivityCallbacks{

}
