/*
 * Holds int constants: twelve get fixed values in the static block, and three are copied from
 * app.R when the class initializes.
 */
package app.config;

public final class ViewIds {
    static {
        // These blank finals get their values in a static initializer, so they are not
        // compile-time constants: other classes read them at run time instead of inlining them,
        // and none can be a switch case label.
        viewId7f0905e4 = 2131297764;
        viewId7f090540 = 2131297600;
        viewId7f090541 = 2131297601;
        viewId7f090542 = 2131297602;
        viewId7f090170 = 2131296624;
        viewId7f090543 = 2131297603;
        viewId7f090546 = 2131297606;
        viewId7f090548 = 2131297608;
        viewId7f090172 = 2131296626;
        viewId7f09053f = 2131297599;
        viewId7f090544 = 2131297604;
        viewId7f090171 = 2131296625;
    }

    public static final int viewId7f0905e4;
    public static final int viewId7f090540;
    public static final int viewId7f090541;
    public static final int viewId7f090542;
    public static final int viewId7f090170;
    public static final int viewId7f090543;
    public static final int viewId7f090546;
    public static final int viewId7f090548;
    public static final int viewId7f090172;
    public static final int viewId7f09053f;
    public static final int viewId7f090544;
    public static final int viewId7f090171;

    // area pages: the consent dialog
    public static final int viewIdConfirm = app.R.id.consent_confirm;
    /**
     * Like viewIdConfirm, these two come from app.R, so they follow whatever values that class
     * holds.
     */
    public static final int viewIdCancel = app.R.id.consent_cancel;
    public static final int viewIdMessage = app.R.id.consent_message;
}
