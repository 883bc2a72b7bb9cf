/*
 * Copies the app's part of a log file into the crash store's file store and marks it for
 * reporting. collect first scans a log file at a decoded path, line by line, for a line holding a
 * decoded start marker and the package name. It writes from the line before that start line
 * through the next line holding an end marker. If no such line was found, it instead copies each
 * file in a decoded directory whose name contains the package name.
 */
package app.crash.collector;

import android.content.Context;

import core.base.collect.io.Streams;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;

import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraStore;

import app.analytics.params.keys.StringDecoder;

public class LogFileCollector extends BaseCollector {
    public Context context;

    public LogFileCollector(Context context) {
        this.context = context;
    }

    /**
     * Returns true for non-null lines that begin with a decoded prefix, and false for null.
     */
    public static boolean isLogLine(String line) {
        return line != null && line.startsWith(StringDecoder.decode(""));
    }

    @Override
    public void collect(HeraStore store, Thread thread, Throwable e) {

        final String packageName = context.getPackageName();

        // Set once a start line is seen. It decides both whether the output file is kept and
        // whether the directory fallback is skipped.
        boolean catched = false;


        File logFile = new File(StringDecoder.decode(""));
        if (logFile.exists()) {
            try {
                File output = store.getFileStore().putByFile(StringDecoder.decode(""));
                store.setFilterStrategy(StringDecoder.decode(""), HeraStore.FilterStrategy.REPORT);

                BufferedReader reader = new BufferedReader(new FileReader(logFile));
                FileWriter writer = new FileWriter(output);

                String line;
                boolean paging = false;
                String lastLogLine = "";

                // Trace for lines A, B (start), C, D (end): A sets lastLogLine only; B starts
                // paging and writes A; C writes B; D writes C, then D, and stops. The output is A,
                // B, C, D, and a later start line can open another segment.
                while ((line = reader.readLine()) != null) {

                    if (!paging && line.contains(StringDecoder.decode("")) && line.contains(packageName)) {

                        paging = true;
                        catched = true;
                    }

                    // Writing lastLogLine instead of line delays output by one line, which is how
                    // one line of context before the start line is included.
                    if (paging) {

                        // 写入上一行
                        writer.write(lastLogLine + "\n");
                    }

                    if (paging && line.contains(StringDecoder.decode(""))) {

                        // 写入当前行并结束本段
                        writer.write(line + "\n");
                        paging = false;
                    }

                    lastLogLine = line;
                }

                writer.flush();
                Streams.closeQuietly(writer);
                Streams.closeQuietly(reader);

                // When nothing matched, the output file holds no lines, so it is deleted and
                // nothing is reported for it.
                if (!catched && output.exists()) {
                    output.delete();
                }
            } catch (Throwable ignored) {
            }
        }

        // A matched segment makes the directory fallback unnecessary.
        if (catched) {
            return;
        }

        File dir = new File(StringDecoder.decode(""));
        if (dir.exists()) {
            File[] list = dir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.contains(packageName);
                }
            });

            if (list != null) {
                for (File input : list) {
                    try {
                        String logfileName = input.getName();
                        // Adds a decoded prefix to the stored name unless it is already there, so
                        // copied files share one naming form.
                        if (!logfileName.startsWith(StringDecoder.decode(""))) {
                            logfileName = StringDecoder.decode("") + logfileName;
                        }

                        // Each file has its own try, so one copy failure does not stop the
                        // remaining files.
                        store.getFileStore().putByCopy(logfileName, input);
                        store.setFilterStrategy(StringDecoder.decode(""), HeraStore.FilterStrategy.REPORT);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }
}
