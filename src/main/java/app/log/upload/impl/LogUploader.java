/*
 * Uploads one finished log file from a directory and then deletes older files. start runs
 * AccountManager2 on a new thread with this uploader. doUpload sorts the file names, picks the
 * newest one that is not today's yyyyMMdd.log, wraps its contents with errorJson and hands the
 * result to the collector. Files are then deleted from the oldest upward. doUpload is
 * synchronized, so calls on one uploader run one at a time.
 */
package app.log.upload.impl;

import com.didiglobal.booster.instrument.ShadowThread;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.log.upload.util.AppContext;
import app.sdk.log.upload.collector.LogCollector;

public final class LogUploader {

	// 文件存放目录
	public File logDir = null;

	// 采集器
	public LogCollector collector = null;

	public LogUploader(String logDir, LogCollector collector) {
		this.logDir = new File(logDir);
		this.collector = collector;
	}

	/**
	 * Builds an object with "type" set to "id" and "error" set to extra; returns an empty string
	 * if put throws.
	 */
	public static String errorJson(String extra) {
		JSONObject json = new JSONObject();
		try {
			json.put("type", "id");
			json.put("error", extra);
		} catch (Exception e) {
			return "";
		}

		return json.toString();
	}

	public final void start() {
		Thread thread = new ShadowThread(new AccountManager2(this), "\u200bcom.alipay.sdk.m.c0.b");
		ShadowThread.setThreadName(thread, "\u200bcom.alipay.sdk.m.c0.b");
		thread.start();
	}

	/**
	 * 启动上传流程
	 *
	 * @throws JSONException
	 */
	public final synchronized void doUpload() throws JSONException {

		if (null == logDir) {
			return;
		}

		// Stops early when the directory is missing, is not a directory, or contains no entries.
		if (!logDir.exists() || !logDir.isDirectory() || logDir.list().length == 0) {
			return;
		}

		// 核心部分：获取有效的log文件
		List<String> all = new ArrayList<>();
		String[] allArr = logDir.list();
		for (String s : allArr) {
			all.add(s);
		}
		// A lexicographic sort puts yyyyMMdd.log names in date order, oldest first and newest
		// last.
		Collections.sort(all);

		String str = all.get(all.size() - 1);
		// count is how many names, counted from the start of the sorted list, are deleted at the
		// end.
		int count = all.size();
		Date date = Calendar.getInstance().getTime();
		SimpleDateFormat temp = new SimpleDateFormat("yyyyMMdd");

		// 跳过当天的日志文件
		if (str.equals(temp.format(date) + ".log")) {
			// With only today's file present, there is nothing finished to upload.
			if (all.size() < 2) {
				return;
			}

			str = all.get(all.size() - 2);
			--count;
		}
		String content = errorJson(AppContext.readLogFile(logDir.getAbsolutePath(), str));

		// 上报失败则保留该文件
		if (!collector.logCollect(content)) {
			// With files A, B and today's file, B is uploaded and count is 2, so A and B are
			// deleted. If the upload fails, count drops to 1 and only A is deleted, which keeps B
			// for a retry.
			--count;
		}

		// 操作本地文件
		for (int i = 0; i < count; ++i) {
			str = all.get(i);
			// The result of delete is not checked.
			new File(logDir, str).delete();
		}
	}

	/**
	 * 启动
	 */
	public static void upload(LogUploader uploader) throws JSONException {
		uploader.doUpload();
	}
}
