/*
 * Uncaught-exception handler that turns a throwable into a CrashReport2 and lets the report filter
 * decide its fate. uncaughtException checks whether the thread is the main looper's, builds the
 * report with createReport and asks reportFilter.shouldReport. A true answer logs, passes the
 * throwable to SystemCrashHandler.handle and ends the process with exit status 0. A false answer
 * logs verbosely and hands the crash to the wrapped default handler.
 */
package app.crash.handler;

import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.analytics.params.keys.StringDecoder;
import app.crash.reporter.MessageSource;
import app.crash.reporter.ReportFilter;
import crash.system.SystemCrashHandler;

public class CrashHandler implements
		CrashListener, Thread.UncaughtExceptionHandler {
	
	public final Thread.UncaughtExceptionHandler defaultHandler;
	public final ReportFilter reportFilter;

	public CrashHandler(Thread.UncaughtExceptionHandler defaultHandler,
			ReportFilter reportFilter) {
		this.defaultHandler = defaultHandler;
		this.reportFilter = reportFilter;
	}
	
	/**
	 * Maps null to an empty string, so every text field of the report is non-null.
	 */
	@NonNull
	public static String nonNull(@Nullable String value) {
		return null != value ? value : "";
	}

	public static MessageSource createReport(@NonNull final Thread thread, @NonNull final Throwable throwable,
			boolean mainThread) {
		final Class throwableClass = throwable.getClass();
		final String name = null != throwableClass ? throwableClass.getName() : null;

		final String throwableMessage = throwable.getMessage();

		final StringWriter result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		throwable.printStackTrace(printWriter);
		final String stackTrace = result.toString();

		final String threadName = thread.getName();
		
		final List<String> messages = new ArrayList<>();
		final List<String> classes = new ArrayList<>();

		// Walks the cause chain at most 11 steps: depth is checked before it is incremented, so
		// depths 0 through 10 each add one entry, which also stops a cyclic chain from looping
		// forever.
		int depth = 0;
		Throwable cause = throwable;
		while (null != cause && depth <= 10) {
			++depth;
			// Null messages are added as they are, unlike the top-level message, which goes
			// through nonNull.
			messages.add(cause.getMessage());

			final Class clazz = cause.getClass();
			if (null != clazz) {
				String className = clazz.getName();
				if (null != className) {
					classes.add(className);
				}
			}
			cause = cause.getCause();
		}

		return new CrashReport2(
				nonNull(throwableMessage),
				nonNull(name),
				nonNull(stackTrace),
				nonNull(threadName),
				mainThread,
				messages,
				classes
		);
	}

	@Override
	public void uncaughtException(@NonNull Thread t, @NonNull final Throwable e) {
		// True only when t is the thread the main Looper runs on.
		final boolean mainThread = Looper.getMainLooper().getThread() == t;

		final MessageSource reportDto = createReport(t, e, mainThread);

		final boolean reported = reportFilter.shouldReport(reportDto);

		if (reported) {
			Log.w(StringDecoder.decode(""), StringDecoder.decode("") + e, e);

			SystemCrashHandler.handle(e);

			// Status 0 ends the process without calling defaultHandler, so that handler never sees
			// crashes the filter accepts.
			System.exit(0);

		} else {

			Log.v(StringDecoder.decode(""),
					StringDecoder.decode("") + e);

			defaultHandler.uncaughtException(t, e);
		}
	}

	public static class CrashReport2 implements MessageSource {
		
		public final String message;
		public final String type;
		public final String stackTrace;
		public final String threadName;
		public final boolean mainThread;
 		public final List<String> messages;
		public final List<String> types;

		public CrashReport2(String message, String type, String stackTrace,
				String threadName, boolean mainThread,
				List<String> messages, List<String> types) {
			this.message = message;
			this.type = type;
			this.stackTrace = stackTrace;
			this.threadName = threadName;
			this.mainThread = mainThread;
			this.messages = messages;
			this.types = types;
		}

		/**
		 * Returns the cause chain's class names, so a filter iterating getMessages sees names such
		 * as java.lang.IllegalStateException.
		 */
		@Override
		@NonNull
		public List<String> getMessages() {
			return types;
		}

		@Override
		public String toString() {
			return StringDecoder.decode("") + message + '\'' +
					StringDecoder.decode("") + type + '\'' +
					StringDecoder.decode("") + stackTrace + '\'' +
					StringDecoder.decode("") + threadName + '\'' +
					StringDecoder.decode("") + mainThread +
					StringDecoder.decode("") + messages +
					StringDecoder.decode("") + types +
					'}';
		}
	}
}
