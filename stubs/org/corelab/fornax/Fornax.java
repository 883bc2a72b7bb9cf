/*
 * Stand-in for the maker's Fornax SDK (org.corelab.fornax, not served): only the member the app calls. The SDK is
 * not on this host, so it reports itself not enabled.
 */
package org.corelab.fornax;

public final class Fornax {
    public static final Fornax instance = new Fornax();

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
