/*
 * Version policy that takes a nonzero remote version and falls back to a nonzero local version
 * only when remote reports 0.
 */
package app.sdk.core.dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * 优先使用远程模块：远程版本非 0 时选远程（1）；否则再查询本地版本，本地版本非 0 时选本地（-1）。
 */
public final class RemoteFirstLoader implements DynamiteModule.VersionPolicy {
    /** 只有远程版本为 0 时才会查询并设置本地版本。 */
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String name, DynamiteModule.VersionPolicy.IVersions versionSource) throws DynamiteModule.LoadingException {
        // If both lookups return 0, selection is never assigned and keeps its SelectionResult
        // default.
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();

        // Example: remote 6 gives selection 1 and leaves localVersion unset; remote 0 with local 2
        // gives selection -1.
        result.remoteVersion = versionSource.zzb(context, name, true);
        if (result.remoteVersion != 0) {
            result.selection = 1;
        } else {
            result.localVersion = versionSource.zza(context, name);
            if (result.localVersion != 0) {
                result.selection = -1;
            }
        }

        return result;
    }
}
