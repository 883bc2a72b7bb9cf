package app.patch.download.verified;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;

import lib.hotpatch.core.engine.reporter.BaseLoadReporter;
import app.analytics.params.keys.StringDecoder;

/**
 * Load reporter that logs load failures through {@link PatchLog}.
 */
@SuppressLint("LongLogTag")
public final class StringDecryptor extends BaseLoadReporter {

    public StringDecryptor(Context context) {
        super(context);
    }

    @Override
    public final void onLoadStart() {
        super.onLoadStart();
    }

    @Override
    public final void onLoadError(final int code, final Throwable error) {
        super.onLoadError(code, error);
        PatchLog.logResult(StringDecoder.decode(""), error != null ? error.getMessage() : null);
    }

    @Override
    public final void onLoadFailed(final File file, final int code) {
        super.onLoadFailed(file, code);
    }

    @Override
    public final void onLoadResult(final File file, final int code, final long cost) {
        super.onLoadResult(file, code, cost);
    }

    @Override
    public final void onLoadFileNotFound(final File file, final int code, final boolean isDirectory) {
        super.onLoadFileNotFound(file, code, isDirectory);
        PatchLog.logDetail(StringDecoder.decode(""), file.getAbsolutePath(), String.valueOf(code));
    }

    @Override
    public final void onLoadInfoCorrupted(final String oldVersion, final String newVersion, final File patchInfoFile) {
        super.onLoadInfoCorrupted(oldVersion, newVersion, patchInfoFile);
    }

    @Override
    public final void onLoadVersionChanged(final String oldVersion, final String newVersion, final File patchDirectory, final String processName) {
        super.onLoadVersionChanged(oldVersion, newVersion, patchDirectory, processName);
    }

    @Override
    public final void onLoadException(final Throwable error, final int code) {
        super.onLoadException(error, code);
        PatchLog.logDetail(StringDecoder.decode(""), String.valueOf(code), error != null ? error.getMessage() : null);
    }

    @Override
    public final void onLoadPackageCheckFail(final File file, final int code) {
        super.onLoadPackageCheckFail(file, code);
        PatchLog.logResult(StringDecoder.decode(""), String.valueOf(code));
    }

    @Override
    public final void onLoadFileMismatch(final File file, final int code) {
        super.onLoadFileMismatch(file, code);
        PatchLog.logDetail(StringDecoder.decode(""), file.getAbsolutePath(), String.valueOf(code));
    }

    @Override
    public final boolean shouldRetry() {
        return super.shouldRetry();
    }
}
