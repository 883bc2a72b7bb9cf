/*
 * Wraps uncaught-exception handlers without stacking duplicate layers: each wrap returns its
 * argument unchanged when it already has the target type.
 */
package app.crash.handler;

import app.crash.config2.AppConfig;
import app.crash.reporter.ReportFilter;

public class HandlerWrapper {

	public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler handler) {

		if (handler instanceof ReportingHandler) {
			return handler;
		}

		return new ReportingHandler(handler);
	}

	public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler handler, ReportFilter reportFilter) {

		if (handler instanceof CrashHandler) {
			return handler;
		}

		return new CrashHandler(handler, reportFilter);
	}

	public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler handler, AppConfig appConfig) {

		if (handler instanceof CrashListener) {
			return handler;
		}

		final Thread.UncaughtExceptionHandler result = wrap(handler);

		// Offline configs get a CrashHandler on top of the ReportingHandler, so the filter decides
		// first and the reporting layer runs only when the filter declines.
		return appConfig.isOffline() ? wrap(result, appConfig.getReportFilter()) : result;
	}
}
