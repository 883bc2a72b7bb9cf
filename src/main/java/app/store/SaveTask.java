/*
 * Writes a request's Properties to a temporary file, reports the attempt, and on success moves the
 * file onto the entry's target and notifies CloudManager. The state starts at STATE_INIT, becomes
 * STATE_DOWN while writing, and ends at STATE_SUCCESS or STATE_FAILED. setState copies that final
 * status, plus the absolute path on success, into the entry and logs it through CacheLogger.
 */
package app.store;

import android.os.Bundle;
import android.os.SystemClock;

import app.cloud.manager.CloudManager;
import app.util.core.IoUtils;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.atomic.AtomicInteger;

public final class SaveTask implements Runnable {

    public final SaveRequest request;
    public final AtomicInteger state;

    // 初始化伴生对象
    static {
        new Companion((byte) 0);
    }

    public SaveTask(SaveRequest request) {
        this.request = request;
        this.state = new AtomicInteger(DownloadTask.STATE_INIT);
    }

    @Override
    public final void run() {

        File source = request.file;

        long downloadStart = SystemClock.elapsedRealtime();
        // 2: 正在写入
        setState(DownloadTask.STATE_DOWN);

        // Deleting an existing temp file makes the write start empty; otherwise the parent
        // directories are created so that FileWriter can open the path.
        if (source.exists()) {
            source.delete();
        } else {
            File parentFile = source.getParentFile();
            if (null != parentFile) {
                parentFile.mkdirs();
            }
        }

        // With no properties, the task stops here with the state left at STATE_DOWN and nothing
        // reported.
        if (request.properties == null) {
            return;
        }

        boolean succeed = false;
        FileWriter writer = null;
        try {
            writer = new FileWriter(source);
            request.properties.store(writer, "保存文件" + request.entry.name);
            // Success also requires the state to still be STATE_DOWN, so a state change made
            // elsewhere during the write counts as a failure.
            succeed = state.get() == DownloadTask.STATE_DOWN;
        } catch (Exception e) {
            // 128: 写入失败
            setState(DownloadTask.STATE_FAILED);
        } finally {
            IoUtils.Streams.close(writer);
        }

        String fileName = request.entry.name;
        String mimeType = request.entry.mimeType;
        long duration = SystemClock.elapsedRealtime() - downloadStart;
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "FW");
        bundle.putString("name_s", fileName);
        // The report is sent either way: number_l is 1 on success and 0 otherwise, and duration_l
        // spans the cleanup and the write in milliseconds.
        bundle.putInt("number_l", succeed ? 1 : 0);
        bundle.putString("id_s", mimeType);
        bundle.putLong("duration_l", duration);
        EventLogger.INSTANCE.report(bundle, true);

        if (succeed) {

            File target = request.entry.file();
            boolean renamed = source.renameTo(target);
            // When the first rename fails and a target exists, the old target is deleted and the
            // rename is tried once more.
            if (!renamed && target.exists()) {
                target.delete();
                renamed = source.renameTo(target);
            }

            if (!renamed) {
                // 128: the move failed; the written data stays in the temp file.
                setState(DownloadTask.STATE_FAILED);
                return;
            }
            // 64: 已替换为正式文件
            setState(DownloadTask.STATE_SUCCESS);

            CloudManager.INSTANCE.onFileSaved(request.entry.name);

            EventLogger.INSTANCE.report(request.entry.name, request.entry.mimeType, SystemClock.elapsedRealtime() - request.entry.startTime, 1);
        }

        // Removes the temp file after a failed write; after a successful rename the source path no
        // longer exists.
        source.delete();
    }


    public final void setState(int state) {
        // Repeating the current state does nothing, so the entry is updated and logged at most
        // once for each change.
        if (state == this.state.get()) {
            return;
        }

        this.state.set(state);

        switch (state) {
            case DownloadTask.STATE_SUCCESS:
                request.entry.status = DownloadTask.STATE_SUCCESS;
                request.entry.path = request.entry.file().getAbsolutePath();
                // 日志
                CacheLogger.INSTANCE.log(request.entry);
                break;
            case DownloadTask.STATE_FAILED:
                request.entry.status = DownloadTask.STATE_FAILED;
                // 日志
                CacheLogger.INSTANCE.log(request.entry);
                break;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
