/*
 * Static helpers around Tinker: the patch id from the manifest, the md5 of the applied patch taken
 * from its version metadata file, a check of a downloaded patch file against an expected md5,
 * Tinker enablement, device ABIs, and scheduling the delayed self-kill after patching. The patch
 * id and the metadata md5 pass through stripMd5Prefix, and both come back as empty strings rather
 * than null.
 */
package app.patch.download.verified;

import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowThread;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;
import java.util.Properties;

import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import app.analytics.params.keys.StringDecoder;

public class PatchUtil {

    public static String getPatchId() {
        // A null manifest id becomes the empty string through stripMd5Prefix.
        return stripMd5Prefix(ShareTinkerInternals.getManifestTinkerID(app.common.net.AppInfo.getContext()));
    }
    @NonNull
    public static String getPatchMd5(ApplicationLike applicationLike) {
        String patchVersion = TinkerApplicationHelper.getCurrentVersion(applicationLike);
        String md5 = "";
        // An empty current version means no patch is applied, and the method returns "".
        if (!TextUtils.isEmpty(patchVersion)) {
            File patchDir = TinkerApplicationHelper.getTinkerPatchDirectory(applicationLike);
            String patchMetaPath = SharePatchFileUtil.getPatchVersionDirectory(patchVersion);
            // The path is patch directory, then version directory, then version file, with both
            // names derived from the version string by Tinker.
            File patchMetaFile = new File(new File(patchDir , patchMetaPath),  SharePatchFileUtil.getPatchVersionFile(patchVersion));
            md5 = getMd5FromMeta(patchMetaFile);
        }
        return md5;
    }

    public static String getMd5FromMeta(File monkeyPatch) {
        Properties properties = ShareTinkerInternals.fastGetPatchPackageMeta(monkeyPatch);
        if (properties != null) {
            // The property default is "", so the result is never null.
            return stripMd5Prefix(properties.getProperty(StringDecoder.decode(""), ""));
        }
        return "";
    }

    @NonNull
    public static String stripMd5Prefix(@Nullable String md5) {
        if (md5 == null) {
            return "";
        }
        String md5Prefix = StringDecoder.decode("");
        // Removes exactly the first 10 characters, so a 42-character match becomes 32 characters.
        // Values of length 10 or less are returned unchanged even when they start with the prefix.
        if (md5.startsWith(md5Prefix) && md5.length() > 10) {
            return md5.substring(10);
        }
        return md5;
    }

    public static void killSelf() {
        // Ends the calling process by its own pid, so code after this call does not run.
        Process.killProcess(Process.myPid());
    }

    /**
     * @return true if the received info marks a patch and the file is legal and matches its md5
     */
    public static boolean checkPatchFile(File patchRoot, AppInitializer.PatchInfo initReceivedInfo) {
        // The cheap checks come first, so a missing patch flag returns before the file is touched.
        if (initReceivedInfo == null || !initReceivedInfo.hasPatch) {
            return false;
        }
        if (!SharePatchFileUtil.isLegalFile(patchRoot)) {
            return false;
        }
        // Hashes the whole file and compares it with the expected md5 as it stands, without
        // stripping any prefix.
        String patchMd5 = SharePatchFileUtil.getMD5(patchRoot);
        return initReceivedInfo.md5.equals(patchMd5);
    }

    public static boolean isTinkerEnabled() {
        return ShareTinkerInternals.isTinkerEnableWithSharedPreferences(app.common.net.AppInfo.getContext());
    }

    public static String[] getSupportedAbis() {
        // API 21 and above returns the full ABI list; older devices give the two legacy single-ABI
        // fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Build.SUPPORTED_ABIS;
        } else {
            return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }
    }

    public static Properties getPatchPackageMeta(File file) {
        return ShareTinkerInternals.fastGetPatchPackageMeta(file);
    }

    public static void scheduleKillAfterDelay() {
        // A process where Tinker is not loaded is never killed by this call.
        if (Tinker.with(app.common.net.AppInfo.getContext()).isTinkerLoaded()) {
            Thread thread = new KillerThread();
            // Replaces the name given in the KillerThread constructor before the thread starts.
            ShadowThread.setThreadName(thread, StringDecoder.decode(""));
            thread.start();
        }

    }
}
