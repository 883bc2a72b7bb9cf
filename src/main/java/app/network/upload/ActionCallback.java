package app.network.upload;

import app.R;

/** Colour ids of the main screen's tab bar. */
public final class ActionCallback {
    public static final int colorNormal = R.color.tab_text_normal;
    public static final int colorSelected = R.color.tab_text_selected;
}
