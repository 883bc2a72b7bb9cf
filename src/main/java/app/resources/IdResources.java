/*
 * Holds integer identifier constants in two groups: eighteen fixed literals, and nine aliases
 * whose values come from the generated app.R.id class.
 */
package app.resources;

public final class IdResources {

    /**
     * These values are written out as literals, so they do not follow any change to the generated
     * identifiers.
     */
    public static final int ID_0080 = 2131296384;

    public static final int ID_007F = 2131296383;

    public static final int ID_0074 = 2131296372;

    public static final int ID_0072 = 2131296370;

    public static final int ID_0073 = 2131296371;

    public static final int ID_0071 = 2131296369;

    public static final int ID_0070 = 2131296368;

    public static final int ID_010A = 2131296522;

    public static final int ID_016F = 2131296623;

    public static final int ID_016E = 2131296622;

    public static final int ID_00D4 = 2131296468;

    public static final int ID_010E = 2131296526;

    public static final int ID_0108 = 2131296520;

    public static final int ID_0109 = 2131296521;

    public static final int ID_0106 = 2131296518;

    public static final int ID_049E = 2131297438;

    public static final int ID_049F = 2131297439;

    public static final int ID_04A0 = 2131297440;


    /** The views of app.dialog.ProgressDialog's layout (IconIds.layout). */
    public static final int icon = app.R.id.progress_dialog_icon;
    /**
     * Whether inlined or read when the class loads, each alias equals the app.R.id entry it names,
     * so it tracks regeneration of that class.
     */
    public static final int title = app.R.id.progress_dialog_title;
    public static final int message = app.R.id.progress_dialog_message;
    public static final int buttonLayout = app.R.id.progress_dialog_buttons;
    public static final int primaryButton = app.R.id.progress_dialog_primary;
    public static final int secondaryButton = app.R.id.progress_dialog_secondary;
    public static final int progress = app.R.id.progress_dialog_progress;
    public static final int percent = app.R.id.progress_dialog_percent;
    public static final int progressLayout = app.R.id.progress_dialog_progress_layout;

}
