package app.crash.config2;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import app.broadcast.receiver.ConfigReader;
import app.crash.reporter.ReportFilter;
import app.crash.reporter.ReporterFactory;

import sdk.io.AbstractRequest.Closing.IoUtils;

import app.analytics.params.keys.StringDecoder;

public abstract class AbstractReporter implements AppConfig {

	public static final String TAG = StringDecoder.decode("");

	public final ReportFilter reportFilter;

	public AbstractReporter() {
		this.reportFilter = ReporterFactory.create();

		report(StringDecoder.decode("")); 

		ConfigReader.register(new ConfigReader.StringCallback() {
			@Override
			public void onResult(String name) {
				report(StringDecoder.decode(""));
			}
		}, StringDecoder.decode(""));
	}

	public final void report(String username) {
		final InputStream inputStream = ConfigReader.open(TAG);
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
			IoUtils.close(inputStream);
		}
	}

	@Override
	public ReportFilter getReportFilter() {
		return reportFilter;
	}
}
