package core.resources;

/** Drawables the app's dialogs use. */
public final class DrawableResources {
    /** app.dialog.ProgressDialog's window background. */
    public static final int dialogBackground = app.R.drawable.uikit_progress_dialog_bg;

    private DrawableResources() {
    }
}
