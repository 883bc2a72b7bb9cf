package app.res2;

/**
 * 控件ID和布局资源常量管理
 */
public final class IdRes2 {

    public static final int layoutAgreement = 2131493240;  // 布局资源

    public static final int itemContainer = 2131493225;

    public static final int itemIcon = 2131493224;

    public static final int itemBadge = 2131493229;

    public static final int itemTitle = 2131493239;

    public static final int itemSubtitle = 2131493246;

    public static final int itemDivider = 2131493244;

    public static final int labelHeader = 2131493250;

    public static final int labelFooter = 2131493230;

    // area pages: the permission manager
    public static final int activityLayout = app.R.layout.pages_permission;
    public static final int itemLayout = app.R.layout.pages_permission_item;
    // area pages: the about/agreement screen
    public static final int layout = app.R.layout.pages_agreement;

    // area pages: the WP home's scan tab
    public static final int scanHome = app.R.layout.wp_scan_home;
}
