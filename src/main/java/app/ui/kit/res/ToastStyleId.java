/*
 * Style ids: one fixed literal and animStyle from app.R.style.
 */
package app.ui.kit.res;

public final class ToastStyleId {

    public static final int defaultStyle = 2131886467;
    public static final int animStyle = app.R.style.ToolsDialogAnim;
}
