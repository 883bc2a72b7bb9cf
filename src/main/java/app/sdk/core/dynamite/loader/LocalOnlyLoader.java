/*
 * Version policy that never looks at a local version and chooses remote whenever the remote lookup
 * reports a nonzero version.
 */
package app.sdk.core.dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * 只查询远程版本（查询标志为 false）：远程版本非 0 时选远程（1），否则选中项为 0。
 */
public final class LocalOnlyLoader implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String name, DynamiteModule.VersionPolicy.IVersions versionSource) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        // localVersion is never assigned here, so it keeps its SelectionResult default.
        result.remoteVersion = versionSource.zzb(context, name, false);
        if (result.remoteVersion == 0) {
            // Example: remote 0 gives selection 0, and remote 7 gives selection 1.
            result.selection = 0;
        } else {
            result.selection = 1;
        }
        return result;
    }
}
