/*
 * Exposes one static check of whether the Fornax instance is enabled.
 */
package app.bridge;

import org.corelab.fornax.Fornax;

public class FornaxBridge {

    public static boolean isAvailable() {
        return Fornax.instance.isEnabled();
    }
}
