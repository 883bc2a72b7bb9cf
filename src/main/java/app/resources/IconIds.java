package app.resources;

public final class IconIds {
    public static final int fifthRes;
    public static final int fourthRes;
    public static final int primaryRes;
    public static final int secondaryRes;
    public static final int tertiaryRes;

    static {
        primaryRes = 2131493167;
        secondaryRes = 2131493163;
        tertiaryRes = 2131493165;
        fourthRes = 2131493166;
        fifthRes = 2131493164;
    }

    /** app.dialog.ProgressDialog's layout. */
    public static final int layout = app.R.layout.uikit_progress_dialog;
}
