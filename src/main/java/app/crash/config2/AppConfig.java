package app.crash.config2;

import android.app.Application;

import java.util.List;

import org.zalronor.crash.BaseCollector;

import app.crash.collector.HeraInfoCollector;
import app.crash.reporter.ReportFilter;

public interface AppConfig extends HeraInfoCollector.Config {

	Application getApplication();

	String getProcessName();
	
	String getAppPackageName();

	int getVersionCode();

	String getBuildId();

	@Override
	String getVersionName();

	String getChannel();

	List<BaseCollector> getCollectors();

	boolean isAutoReport();

	boolean isDebug();

	boolean isOffline();

	ReportFilter getReportFilter();

	String getPid();

	/** The names of the collectors, in their order. */
	String getCollectorList();

	/** The process whose crashes this handler leaves alone. */
	String getFilterKey();

	boolean isWrapEnabled();

	ReportFilter getWrapMode();

	/** Whether a crash opens the upload screen rather than the recovery service. */
	boolean isActivityEnabled();

}
