package app.res;

import app.R;

public final class ViewIds {
    public static final int VIEW_TITLE = R.id.titleText;
    public static final int VIEW_CONTAINER = R.id.container;
    public static final int VIEW_SUBTITLE = R.id.subtitleText;
    public static final int VIEW_ACTION = R.id.actionButton;
    public static final int VIEW_FOOTER = R.id.footerText;
    public static final int VIEW_BODY = R.id.bodyText;
    public static final int VIEW_TOOLBAR = R.id.toolbar;

}
