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

}
