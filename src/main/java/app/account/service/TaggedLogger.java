/*
 * Wraps android.util.Log with a level check against one fixed tag and an optional prefix added to
 * every message. Each level method asks isLoggable for its Log priority, then writes under the tag
 * passed to that call.
 */
package app.account.service;

import com.google.android.gms.common.internal.Preconditions;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TaggedLogger {
    @Nullable
    public final String prefix;
    public final String tag;

    public TaggedLogger(@NonNull String str, @Nullable String str2) {
        Preconditions.checkNotNull((Object) str, "log tag cannot be null");
        // Tags are capped at 23 characters, the longest tag Log.isLoggable accepts on older
        // Android versions.
        Preconditions.checkArgument(str.length() <= 23, "tag \"%s\" is longer than the %d character maximum", str, Integer.valueOf(23));
        this.tag = str;
        // An empty prefix is stored as null, so formatMessage returns messages unchanged.
        if (str2 == null || str2.length() <= 0) {
            this.prefix = null;
        } else {
            this.prefix = str2;
        }
    }

    public final String formatMessage(String str) {
        return this.prefix == null ? str : this.prefix.concat(str);
    }

    public void error(@NonNull String str, @NonNull String str2, @NonNull Throwable th) {
        if (isLoggable(6)) {
            Log.e(str, formatMessage(str2), th);
        }
    }

    public boolean isLoggable(int i) {
        // Whether output appears depends on the constructor's tag, not on the tag passed to each
        // logging call.
        return Log.isLoggable(this.tag, i);
    }

    public void debug(@NonNull String str, @NonNull String str2) {
        if (isLoggable(3)) {
            Log.d(str, formatMessage(str2));
        }
    }

    public void verbose(@NonNull String str, @NonNull String str2) {
        if (isLoggable(2)) {
            Log.v(str, formatMessage(str2));
        }
    }

    public void warn(@NonNull String str, @NonNull String str2) {
        if (isLoggable(5)) {
            Log.w(str, formatMessage(str2));
        }
    }

    public void error(@NonNull String str, @NonNull String str2) {
        if (isLoggable(6)) {
            Log.e(str, formatMessage(str2));
        }
    }
}
