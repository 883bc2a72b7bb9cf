package dynamite.loader;

import app.sdk.core.base.shared.impl.AbstractConverter;

/**
 * 已废弃：仅为兼容保留的别名，行为与 {@link AbstractConverter} 相同。
 */
@Deprecated
public class DynamiteLoaderCompat extends AbstractConverter {}
