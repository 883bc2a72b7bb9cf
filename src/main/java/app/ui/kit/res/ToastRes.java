/*
 * Three resource ids kept as fixed integer literals.
 */
package app.ui.kit.res;

public final class ToastRes {
    public static final int noticeBadge = 2131231596;

    public static final int noticeBorder = 2131231600;

    public static final int noticeShadow = 2131231599;
}
