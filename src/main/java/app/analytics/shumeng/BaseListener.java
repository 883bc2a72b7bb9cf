/*
 * Abstract base so that AppContext callers can pass the SDK's Listener type.
 */
package app.analytics.shumeng;

import cn.shuzilm.core.Listener;

public abstract class BaseListener implements Listener {
}
