/*
 * Tinker patch reporter whose failure callbacks each call the default reporter first and then
 * record a PatchLog detail entry holding the code, version or error message. When a patch run
 * finishes, it logs the outcome with the patch package metadata, deletes the patch file if the
 * patch succeeded, and then asks PatchUtil to schedule a delayed kill of this process. That kill
 * only happens if Tinker reports itself loaded.
 */
package app.patch.download.verified;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;
import java.util.Properties;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import app.analytics.params.keys.StringDecoder;

/**
 * Patch reporter that logs patch failures and results through {@link PatchLog}.
 */
@SuppressLint("LongLogTag")
public final class LoginListener extends DefaultPatchReporter {

    public LoginListener(Context context) {
        super(context);
    }

    @Override
    public final void onPatchServiceStart(final Intent intent) {
        // Pure pass-through: the default reporter's handling is kept and nothing is logged.
        super.onPatchServiceStart(intent);
    }

    @Override
    public final void onPatchPackageCheckFail(final File patchFile, final int code) {
        super.onPatchPackageCheckFail(patchFile, code);
        PatchLog.logDetail(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(code));
    }

    @Override
    public final void onPatchVersionCheckFail(final File patchFile, final SharePatchInfo patchInfo, final String version) {
        super.onPatchVersionCheckFail(patchFile, patchInfo, version);
        PatchLog.logDetail(StringDecoder.decode(""), StringDecoder.decode(""), version);
    }

    @Override
    public final void onPatchTypeExtractFail(final File patchFile, final File extractTo, final String fileName, final int code) {
        super.onPatchTypeExtractFail(patchFile, extractTo, fileName, code);
        PatchLog.logDetail(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(code));
    }

    @Override
    public final void onPatchInfoCorrupted(final File patchFile, final String oldVersion, final String newVersion) {
        super.onPatchInfoCorrupted(patchFile, oldVersion, newVersion);
        // Both versions are joined around a decoded separator into a single detail value.
        PatchLog.logDetail(StringDecoder.decode(""), StringDecoder.decode(""),
                oldVersion + StringDecoder.decode("") + newVersion);
    }

    @Override
    public final void onPatchException(final File patchFile, final Throwable error) {
        super.onPatchException(patchFile, error);
        // The logged message may be null for throwables created without one.
        PatchLog.logDetail(StringDecoder.decode(""), StringDecoder.decode(""), error.getMessage());
    }

    @Override
    public final void onPatchDexOptFail(final File patchFile, final List<File> dexFiles, final Throwable error) {
        super.onPatchDexOptFail(patchFile, dexFiles, error);
        PatchLog.logDetail(StringDecoder.decode(""), StringDecoder.decode(""), error.getMessage());
    }

    @Override
    public final void onPatchResult(final File patchFile, final boolean success, final long cost) {
        super.onPatchResult(patchFile, success, cost);

        // Metadata must be read before the file is deleted below, since afterwards there is no
        // file to read.
        Properties properties = PatchUtil.getPatchPackageMeta(patchFile);
        // The tag depends on success; unreadable metadata is passed on as null rather than as
        // text.
        PatchLog.logResult(StringDecoder.decode(success ? "" : ""), properties != null ? properties.toString() : null);

        // the applied patch file is no longer needed
        if (success) {
            patchFile.delete();
        }
        // Runs after both success and failure, so a failed patch also leads to a delayed kill when
        // Tinker is loaded.
        PatchUtil.scheduleKillAfterDelay();
    }
}
