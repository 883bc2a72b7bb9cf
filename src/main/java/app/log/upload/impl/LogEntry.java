/*
 * Holds the fields of one log record and renders them as a single comma-separated line. The line
 * starts with the time of the toString call as yyyyMMddHHmmssSSS, and the message, stack trace and
 * extra fields are cut to at most 20 characters.
 */
package app.log.upload.impl;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.sdk.log.upload.util.StringUtils;

public final class LogEntry {

	public String level;

	public String tag;

	public String pid;

	public String threadName;

	public String message;

	public String stackTrace;

	public String extra;

	public LogEntry(String level, String tag, String pid, String threadName, String message, String stackTrace,
			String extra) {
		this.level = level;
		this.tag = tag;
		this.pid = pid;
		this.threadName = threadName;
		this.message = message;
		this.stackTrace = stackTrace;
		this.extra = extra;
	}

	@Override
	public final String toString() {
		// A new formatter is made on each call, so the timestamp marks when the entry is rendered,
		// not when it was built.
		SimpleDateFormat temp = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		// Null fields appear as the text "null", because string concatenation converts null that
		// way.
		StringBuffer result = new StringBuffer(temp.format(Calendar.getInstance().getTime()))
				.append("," + level)
				.append("," + tag)
				.append("," + pid)
				.append("," + threadName);
		// 后三项最多保留20个字符
		result.append("," + (StringUtils.isEmpty(message) || message.length() < 20 ? message : message.substring(0, 20)));
		// Values shorter than 20 characters stay whole; a 25-character trace keeps only its first
		// 20 characters.
		result.append("," + (StringUtils.isEmpty(stackTrace) || stackTrace.length() < 20 ? stackTrace : stackTrace.substring(0, 20)));
		result.append("," + (StringUtils.isEmpty(extra) || extra.length() < 20 ? extra : extra.substring(0, 20)));

		return result.toString();
	}

}
