package app.net2;

/**
 * 请求tag
 */
public interface RequestTag {
}
