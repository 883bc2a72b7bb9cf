/*
 * Holds fixed integer view ids as compile-time constants. nativeAdViewId and closeButtonId are
 * aliases equal to adViewId and closeId.
 */
package ads.adapter;

/**
 * 资源ID集合
 */
public final class MiscResourceIds {
    
    public static final int logoLayoutId = 2131296721;
    public static final int mainImageId = 2131296753;
    public static final int mediaViewId = 2131297817;
    public static final int adViewId = 2131296344;
    public static final int titleId = 2131297827;
    public static final int closeId = 2131296689;
    public static final int containerId = 2131296700;
    public static final int descriptionId = 2131296585;
    public static final int nativeAdViewId = adViewId;
    public static final int closeButtonId = closeId;
}
