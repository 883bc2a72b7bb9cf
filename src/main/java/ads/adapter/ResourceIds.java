/*
 * Holds three fixed layout resource ids as compile-time constants.
 */
package ads.adapter;

/**
 * 应用资源常量
 * 存储应用中使用的各种资源ID
 */
public final class ResourceIds {

    public static final int cardLayout = 2131492901;
    public static final int layoutId = 2131492903;
    public static final int expressLayout = 2131492902;
}
