/*
 * Owns the report filter and feeds it a stream opened under TAG. The constructor builds the
 * filter, calls report once with a fixed name, then calls it again from each onResult callback
 * given to AccessibilityAppScanner.load, which ignores the name it receives.
 */
package app.crash.config2;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import app.broadcast.receiver.AccessibilityAppScanner;
import app.crash.reporter.ReportFilter;
import app.crash.reporter.ReporterFactory;

import lib.sdk.io.utils.IoUtils;

import app.analytics.params.keys.StringDecoder;

public abstract class AbstractReporter implements AppConfig {

	public static final String TAG = StringDecoder.decode("");

	public final ReportFilter reportFilter;

	public AbstractReporter() {
		// Set before the first report call, because report reads this field.
		this.reportFilter = ReporterFactory.create();

		report(StringDecoder.decode("")); 

		AccessibilityAppScanner.load(new AccessibilityAppScanner.AccountManager2() {
			@Override
			public void onResult(String name) {
				report(StringDecoder.decode(""));
			}
		}, StringDecoder.decode(""));
	}

	/**
	 * Final, so the constructor's call cannot reach an override running before subclass fields are
	 * set.
	 */
	public final void report(String username) {
		final InputStream inputStream = AccessibilityAppScanner.openStream(TAG);
		if (null == inputStream) {
			Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
			return;
		}

		try {
			if (false) {
				throw (IOException) null;
			}
			reportFilter.accept(inputStream, username);
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			IoUtils.closeQuietly(inputStream);
		}
	}

	@Override
	public ReportFilter getReportFilter() {
		return reportFilter;
	}
}
