package app.network.upload;

import app.R;

/** Layout ids the screens read. */
public final class LayoutRes2 {
    public static final int activityMain = R.layout.activity_main;
    public static final int floatingLayout = R.layout.main_floating_button;
}
