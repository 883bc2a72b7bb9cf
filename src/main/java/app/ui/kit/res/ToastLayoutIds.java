/*
 * Layout resource ids as int constants: nine fixed literals, while loadingLayout and layoutRecord
 * come from app.R.layout and follow that generated class.
 */
package app.ui.kit.res;

public final class ToastLayoutIds {

    public static final int layoutBase = 2131493190;

    public static final int layoutExtra = 2131493191;

    public static final int layoutFooter = 2131493192;

    public static final int layoutCompact = 2131493186;

    public static final int layoutWide = 2131493193;

    public static final int layoutSmall = 2131493188;

    public static final int layoutRow = 2131493189;

    public static final int layoutLarge = 2131493194;

    public static final int layoutMini = 2131493187;

    // Screens of the measuring tools (resources of area tools).
    public static final int loadingLayout = app.R.layout.dialog_protractor_help;

    public static final int layoutRecord = app.R.layout.activity_record;
}
