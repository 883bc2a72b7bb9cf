/*
 * Stand-in for the vendor's privacy-compliance SDK's permission policy (sdk.privacy.core, not served): whether the
 * splash asks for runtime permissions at start. This stand-in's policy asks for none at start (each screen asks
 * for what it needs when it needs it).
 */
package sdk.privacy.core;

public final class PermissionPolicy {
    private PermissionPolicy() {
    }

    public static boolean shouldRequest() {
        return false;
    }
}
