/*
 * Immutable holder for a connection's name, optional tag, numeric level and enabled flag, with one
 * getter per field.
 */
package app.account.service;

import androidx.annotation.Nullable;

public final class ConnectionInfo {

    public final String name;

    /**
     * May be null; callers of getTag must handle that.
     */
    @Nullable
    public final String tag;
    public final int level;
    public final boolean enabled;

    public ConnectionInfo(String name, @Nullable String tag, boolean flag, int level, boolean enabled) {
        this.name = name;
        this.tag = tag;
        this.level = level;
        this.enabled = enabled;
    }


    public final int getLevel() {
        return level;
    }

    @Nullable
    public final String getTag() {
        return tag;
    }


    public final boolean isEnabled() {
        return enabled;
    }

    public final String getName() {
        return name;
    }
}
