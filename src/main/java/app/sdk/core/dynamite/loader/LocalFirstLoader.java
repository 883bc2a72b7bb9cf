/*
 * Version policy that takes a nonzero local version and consults the remote version only when no
 * local version exists.
 */
package app.sdk.core.dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * 优先使用本地模块：本地版本非 0 时选本地（-1）；否则再查询远程版本，远程版本非 0 时选远程（1）。
 */
public final class LocalFirstLoader implements DynamiteModule.VersionPolicy {
    /** 只有本地版本为 0 时才会查询远程版本，且查询标志为 true。 */
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String name, DynamiteModule.VersionPolicy.IVersions versionSource) throws DynamiteModule.LoadingException {
        // Fields that are never assigned keep their SelectionResult defaults; when both versions
        // are 0, selection is never set.
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();

        result.localVersion = versionSource.zza(context, name);
        if (result.localVersion != 0) {
            result.selection = -1;
        } else {
            // Example: local 0 and remote 5 gives selection 1 with remoteVersion 5; local 3 gives
            // selection -1 without querying remote.
            result.remoteVersion = versionSource.zzb(context, name, true);
            if (result.remoteVersion != 0) {
                result.selection = 1;
            }
        }

        return result;
    }
}
