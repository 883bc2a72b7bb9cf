/*
 * Accepts every stream, and marks a crash for handling when any entry from getMessages equals one
 * of seven fixed decoded strings.
 */
package app.crash.reporter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

import app.analytics.params.keys.StringDecoder;

public class DefaultReportFilter implements ReportFilter {

	@Override
	public boolean accept(@NonNull InputStream inputStream,
			@Nullable String username) {
		return true;
	}

	@Override
	public boolean shouldReport(@NonNull MessageSource source) {
		Log.w(StringDecoder.decode(""), 
				StringDecoder.decode("") + source);

		// Stops at the first match; an empty list, or a list with no match, yields false.
		for (final String message : source.getMessages()) {

			// A null entry throws NullPointerException here, because equals is called on it.
			if (message.equals(StringDecoder.decode(""))) {
				return true;
			}

			if (message.equals(StringDecoder.decode(""))) {
				return true;
			}

			if (message.equals(StringDecoder.decode(""))) {
				return true;
			}

			if (message.equals(StringDecoder.decode(""))) {
				return true;
			}

			if (message.equals(StringDecoder.decode(""))) {
				return true;
			}

			if (message.equals(StringDecoder.decode(""))) {
				return true;
			}

			if (message.equals(StringDecoder.decode(""))) {
				return true;
			}
		}
		return false;
	}
}
