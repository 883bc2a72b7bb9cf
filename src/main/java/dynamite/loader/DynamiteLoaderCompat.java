package dynamite.loader;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * 已废弃：仅为兼容保留的别名，行为与 {@link DynamiteModule.DynamiteLoaderClassLoader} 相同。
 */
@Deprecated
public class DynamiteLoaderCompat extends DynamiteModule.DynamiteLoaderClassLoader {}
