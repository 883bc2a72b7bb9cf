/*
 * Version policy that reads both versions, returns selection 0 if neither exists, and otherwise
 * chooses remote whenever it is at least the local version.
 */
package app.sdk.core.dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * 同时查询本地与远程版本：
 *
 * <ul>
 * <li>两者都为 0 时选中项为 0
 * <li>远程版本大于等于本地版本时选远程（1）
 * <li>否则选本地（-1）
 * </ul>
 */
public final class LocalVersionFirstLoader implements DynamiteModule.VersionPolicy {
    /** 本地版本为 0 时，查询远程版本的标志为 true，否则为 false。 */
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String name, DynamiteModule.VersionPolicy.IVersions versionSource) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versionSource.zza(context, name);
        int localVersion;
        result.remoteVersion = versionSource.zzb(context, name, result.localVersion == 0);
        if (result.localVersion == 0) {
            // With neither version present, it returns early with selection 0, so the comparison
            // below never runs.
            if (result.remoteVersion == 0) {
                result.selection = 0;
                return result;
            }
            localVersion = result.localVersion;
        } else {
            localVersion = result.localVersion;
        }
        // Ties go to remote. Examples: local 3 and remote 3 gives 1, local 5 and remote 2 gives
        // -1, and local 0 and remote 4 gives 1.
        if (result.remoteVersion >= localVersion) {
            result.selection = 1;
        } else {
            result.selection = -1;
        }
        return result;
    }
}
