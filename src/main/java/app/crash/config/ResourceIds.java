/*
 * Holds int ids for the crash UI. Eleven named constants take their values from the generated
 * app.R.string class, and thirteen more are fixed integer literals.
 */
package app.crash.config;

public final class ResourceIds {
    /**
     * Named fields read their values from app.R.string, so they follow the ids whenever the
     * resources are regenerated.
     */
    public static final int dialogTitle = app.R.string.crash_dialog_title;
    public static final int messageWithName = app.R.string.crash_message_with_name;
    public static final int positiveButton = app.R.string.crash_positive_button;
    public static final int neutralButton = app.R.string.crash_neutral_button;
    public static final int crashNegativeButton = app.R.string.crash_negative_button;
    public static final int restartMessage = app.R.string.crash_restart_message;
    public static final int exitMessage = app.R.string.crash_exit_message;
    public static final int restartPositiveButton = app.R.string.crash_restart_button;
    public static final int exitNegativeButton = app.R.string.crash_exit_button;
    public static final int errorMessage = app.R.string.crash_error_message;
    public static final int errorNegativeButton = app.R.string.crash_error_button;
    /**
     * From here on the values are literals, so they do not change if the resources are renumbered
     * and must be edited by hand.
     */
    public static final int RES_7F11005F = 2131820639;
    public static final int RES_7F110057 = 2131820631;
    public static final int RES_7F110059 = 2131820633;
    public static final int RES_7F11005A = 2131820634;
    public static final int RES_7F110053 = 2131820627;
    public static final int RES_7F110060 = 2131820640;
    public static final int RES_7F11005B = 2131820635;
    public static final int RES_7F11005D = 2131820637;
    public static final int RES_7F11005E = 2131820638;
    public static final int RES_7F110055 = 2131820629;
    public static final int RES_7F110056 = 2131820630;
    public static final int RES_7F11005C = 2131820636;
    public static final int RES_7F110054 = 2131820628;
}
