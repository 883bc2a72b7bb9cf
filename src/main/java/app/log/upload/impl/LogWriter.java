/*
 * Writes log lines to one file set up by init. Each line is the prefix followed by the arguments,
 * each preceded by ", ". All methods are static synchronized, so writes from different threads do
 * not interleave. The single-string and Throwable overloads wrap their input in a list for
 * write(List).
 */
package app.log.upload.impl;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.sdk.log.upload.util.StringUtils;

public final class LogWriter {

	// 文件存放地址
	public static String logDir = "";

	// 每行前缀
	public static String prefix = "";

	// 文件名
	public static String fileName = "";

	/**
	 * 写日志
	 */
	public static synchronized void write(String message) {
		List<String> args = new ArrayList<>();
		args.add(message);
		write(args);
	}

	/**
	 * 初始化
	 */
	public static synchronized void init(String dirPath, String name, String appName) {
		logDir = dirPath;
		fileName = name;
		prefix = appName;
	}

	/**
	 * 输出log
	 */
	public static synchronized void write(Throwable ex) {
		// A null throwable is written as an empty entry.
		String info = "";
		if (ex != null) {
			StringWriter writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			ex.printStackTrace(printWriter);
			info = writer.toString();
		}
		List<String> args = new ArrayList<>();
		args.add(info);
		write(args);
	}

	/**
	 * 写日志
	 */
	public static synchronized void write(List<String> args) {
		// Writing is a silent no-op until init has set a non-empty name and prefix.
		if (StringUtils.isEmpty(fileName) || StringUtils.isEmpty(prefix)) {
			return;
		}

		StringBuffer buffer = new StringBuffer();
		buffer.append(prefix);

		for (String arg : args) {
			// With prefix "P" and arguments a and b, the line is "P, a, b".
			buffer.append(", " + arg);
		}
		buffer.append("\n");

		try {
			boolean flag = false;
			File dir = new File(logDir);
			if (!dir.exists()) {
				// The result of mkdirs is ignored; a failure shows up later as an exception that
				// is swallowed below.
				dir.mkdirs();
			}

			File logFile = new File(logDir, fileName);
			if (!logFile.exists()) {
				logFile.createNewFile();
			}

			// 超过50KB时覆盖原文件，否则追加
			long fileSize = logFile.length();
			// The check compares the file length plus the line's character count against 51200.
			// For example, a 51,000-byte file plus a 300-character line exceeds the limit, so flag
			// stays false and FileWriter truncates the file to just the new line.
			if (fileSize + buffer.length() <= 51200) {
				flag = true;
			}

			FileWriter fWriter = new FileWriter(logFile, flag);

			fWriter.write(buffer.toString());
			fWriter.flush();
			fWriter.close();
		} catch (Exception e) {
		}
	}
}
