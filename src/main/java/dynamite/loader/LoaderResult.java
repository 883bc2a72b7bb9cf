package dynamite.loader;

import app.sdk.core.base.shared.impl.AppContext;

/**
 * 已废弃：仅为兼容保留的别名，行为与 {@link AppContext} 相同。
 */
@Deprecated
public class LoaderResult extends AppContext {}
