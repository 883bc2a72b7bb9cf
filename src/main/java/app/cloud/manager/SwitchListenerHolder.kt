/*
 * An empty listener object that AppContext.init registers with AppHost.
 */
package app.cloud.manager

import app.common.manager.util.AppHost

object SwitchListenerHolder: AppHost.Listener
