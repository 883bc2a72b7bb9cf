package app.sdk.core.dynamite.loader;

/**
 * 空类，仅用作 {@link CursorHolder} 构造函数的参数类型。
 */
public final class LoaderStub {}
