package app.notify.receiver;

/**
 * The type of the update offer being prompted for ("apk": an APK download, which app.dialog.ProgressDialog shows
 * the progress of); null while no prompt has set one. Nothing in the code sets it yet.
 */
public final class RateActivity {
    private static volatile String type;

    private RateActivity() {
    }

    public static String getType() {
        return type;
    }
}
