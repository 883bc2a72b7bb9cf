/*
 * Returns the current process name as reported by ProcessUtils.
 */
package app.core.util.cache;

import app.device.id.ProcessUtils;

public class StringLookup
{
    public static String get() {
        return ProcessUtils.getProcessName();
    }
}
