package dynamite.loader;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * 已废弃：仅为兼容保留的别名，行为与 {@link DynamiteModule.VersionPolicy.SelectionResult} 相同。
 */
@Deprecated
public class LoaderResult extends DynamiteModule.VersionPolicy.SelectionResult {}
