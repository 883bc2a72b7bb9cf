package app.lib.base.res;

/** Layouts of the WP home (com.weldeza.stepcount.wp.BaseHomeWPAct). */
public final class LayoutIds {
    public static final int activityLayout = app.R.layout.wp_home;
}
