package app.compress.callback;

/**
 * 结果回调接口父类
 */
public interface BaseCallback {
}
