/*
 * Callable from any thread: accept takes a stream and an optional name, and shouldReport judges a
 * crash's messages.
 */
package app.crash.reporter;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public interface ReportFilter {

	@AnyThread
	boolean accept(@NonNull InputStream inputStream, @Nullable String username);

	@AnyThread
	boolean shouldReport(@NonNull MessageSource source);
}
