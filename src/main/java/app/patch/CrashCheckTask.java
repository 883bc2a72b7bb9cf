/*
 * Runs a PatchManager check off the main thread, then on the main thread replaces the crash dialog
 * with a result dialog. A true result marks the caches cleaned and selects dialog type 3
 * (restart). A false result selects type 4 (exit). If the activity is already finishing, or
 * showing the dialog throws, the process is killed instead.
 */
package app.patch;

import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;

import app.analytics.params.keys.StringDecoder;
import app.cache.CacheCleaner;

/**
 * A async task to check crash restore.
 *
 */
public class CrashCheckTask extends AsyncTask<Void, Void, Boolean> {

    public Activity activity;

    public DialogInfo info;

    /**
     * Create an AysncTask instance.
     *
     * @param activity the activity
     * @param info the dialog info
     */
    public CrashCheckTask(Activity activity, DialogInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Boolean doInBackground(Void... params) {
        // A new PatchManager is built for each run from the activity and info held in the fields.
        PatchManager patchManager = new PatchManager(activity, info);
        return patchManager.check();
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        try {
            final int type;
            if (result) {
                type = 3;

                // clean caches
                CacheCleaner.markCleaned(activity);
            } else {
                type = 4;
            }

            // CrashDialogFragment.show does nothing for a finishing activity, so the process is
            // ended here rather than left with no dialog.
            if (activity.isFinishing()) {
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            }

            // Any CrashDialogFragment found under this tag is dismissed so that the result dialog
            // takes its place.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(StringDecoder.decode(""));
            if (fragment != null && fragment instanceof CrashDialogFragment) {
                ((CrashDialogFragment) fragment).dismiss();
            }

            CrashDialogFragment.show(activity, type, info);
        } catch (Exception e) {
            // Any failure while swapping dialogs ends the app instead of leaving it without a
            // prompt.
            activity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
