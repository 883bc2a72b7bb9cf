/*
 * Implements IVersions by delegating both lookups to static DynamiteModule methods, which is how
 * the selection policies obtain their version numbers.
 */
package app.sdk.core.dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * 直接转发到 {@link DynamiteModule} 的静态版本查询方法。
 */
public final class VersionQueryImpl implements DynamiteModule.VersionPolicy.IVersions {
    @Override
    public final int zza(Context context, String name) {
        return DynamiteModule.getLocalVersion(context, name);
    }

    @Override
    public final int zzb(Context context, String name, boolean updateAndVersionOnly) {
        // The boolean flag is passed through unchanged.
        return DynamiteModule.zza(context, name, updateAndVersionOnly);
    }
}
