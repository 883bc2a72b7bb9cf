package app.analytics.params.res2;

import app.R;

/** Layout ids of the web page screen. */
public final class LayoutIds {
    public static final int labelFooter = R.layout.activity_web_view;
}
