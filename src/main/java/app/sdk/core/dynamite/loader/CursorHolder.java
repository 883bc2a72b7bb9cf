/*
 * Holds a public Cursor reference that neither constructor assigns, so it starts null.
 */
package app.sdk.core.dynamite.loader;

import android.database.Cursor;

/**
 * 持有一个 {@link Cursor}。
 */
public final class CursorHolder {
    // 类成员
    public Cursor cursor;

    public CursorHolder() {}

    public CursorHolder(LoaderStub stub) {}
}
