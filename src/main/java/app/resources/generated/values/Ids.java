package app.resources.generated.values;

import app.R;

/**
 * Ids of the title bar's views (layout title_bar).
 */
public final class Ids {
    public static final int leftIconId = R.id.titleBarLeftIcon;
    public static final int titleId = R.id.titleBarTitle;
    public static final int rightTextId = R.id.titleBarRightText;
    public static final int rightIconId = R.id.titleBarRightIcon;
    public static final int dividerId = R.id.titleBarDivider;
}
