/*
 * Returns a new DefaultReportFilter on every call.
 */
package app.crash.reporter;

public class ReporterFactory {

	public static ReportFilter create() {
		return new DefaultReportFilter();
	}
}
