package app.resources;

public final class ResourceIds {
    public static final int APP_ICON;

    static {
        APP_ICON = 2131099677;
    }

    /** The text colour of app.dialog.ProgressDialog's highlighted button. */
    public static final int accentColor = app.R.color.uikit_progress_dialog_accent;
}
