/*
 * Tinker load reporter that passes every callback to the default reporter. For interpret failures,
 * missing files, load exceptions, package check failures and md5 mismatches it also writes a
 * PatchLog entry. The other callbacks only pass through, retryPatch returns the default decision
 * unchanged, and onLoadStart does nothing.
 */
package app.patch.download.verified;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import app.analytics.params.keys.StringDecoder;

/**
 * Load reporter that logs load failures through {@link PatchLog}.
 */
@SuppressLint("LongLogTag")
public final class StringDecryptor extends DefaultLoadReporter {

    public StringDecryptor(Context context) {
        super(context);
    }

    public final void onLoadStart() {
    }

    @Override
    public final void onLoadInterpret(final int code, final Throwable error) {
        super.onLoadInterpret(code, error);
        // The error may be absent here, so a null message is logged instead of dereferencing it.
        PatchLog.logResult(StringDecoder.decode(""), error != null ? error.getMessage() : null);
    }

    @Override
    public final void onLoadPatchListenerReceiveFail(final File file, final int code) {
        super.onLoadPatchListenerReceiveFail(file, code);
    }

    @Override
    public final void onLoadResult(final File file, final int code, final long cost) {
        super.onLoadResult(file, code, cost);
    }

    @Override
    public final void onLoadFileNotFound(final File file, final int code, final boolean isDirectory) {
        super.onLoadFileNotFound(file, code, isDirectory);
        // Records the absolute path with the code; whether it was a directory is not logged.
        PatchLog.logDetail(StringDecoder.decode(""), file.getAbsolutePath(), String.valueOf(code));
    }

    @Override
    public final void onLoadPatchInfoCorrupted(final String oldVersion, final String newVersion, final File patchInfoFile) {
        super.onLoadPatchInfoCorrupted(oldVersion, newVersion, patchInfoFile);
    }

    @Override
    public final void onLoadPatchVersionChanged(final String oldVersion, final String newVersion, final File patchDirectory, final String processName) {
        super.onLoadPatchVersionChanged(oldVersion, newVersion, patchDirectory, processName);
    }

    @Override
    public final void onLoadException(final Throwable error, final int code) {
        super.onLoadException(error, code);
        // Here the code goes in the second slot, where the path-based entries put the file path.
        PatchLog.logDetail(StringDecoder.decode(""), String.valueOf(code), error != null ? error.getMessage() : null);
    }

    @Override
    public final void onLoadPackageCheckFail(final File file, final int code) {
        super.onLoadPackageCheckFail(file, code);
        // Uses logResult, so only the tag and the code are recorded.
        PatchLog.logResult(StringDecoder.decode(""), String.valueOf(code));
    }

    @Override
    public final void onLoadFileMd5Mismatch(final File file, final int code) {
        super.onLoadFileMd5Mismatch(file, code);
        // Same layout as the missing-file entry: path, then code.
        PatchLog.logDetail(StringDecoder.decode(""), file.getAbsolutePath(), String.valueOf(code));
    }

    @Override
    public final boolean retryPatch() {
        // Retry behaviour is left entirely to the default reporter.
        return super.retryPatch();
    }
}
