/*
 * One fragment class drives four dialogs, chosen by an integer type: 1 is the crash prompt, 2 the
 * error notice, 3 and 4 the restart or exit confirmation. The type and DialogInfo travel through
 * the fragment arguments and the saved-state bundle, so they survive recreation. onCreate finishes
 * the host activity if no info can be recovered. The crash prompt's positive button shows the type
 * 2 dialog and starts CrashCheckTask, whose result later shows type 3 or 4. Exit paths finish the
 * activity and kill the process, one of them after clearing stored data, logs and caches on a
 * background thread.
 */
package app.patch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.didiglobal.booster.instrument.ShadowThread;

import hera.crashlog.LogFiles;
import hera.crashlog.PersistentStore;

import org.crashrecovery.service.CrashDetailsActivity;

import app.analytics.params.keys.StringDecoder;
import app.cache.CacheCleaner;
import app.crash.config.ResourceIds;

/**
 * A DialogFragment for display the crash info.
 *
 */
public class CrashDialogFragment extends DialogFragment {

    /**
     * Dialog kind read in onCreate; a missing value reads as 0, which falls through to the
     * non-restorable confirm dialog.
     */
    public int type;

    /**
     * Crash details taken from the arguments or saved state; if it stays null, the fragment ends
     * its activity.
     */
    public DialogInfo info;


    /**
     * Get the dialog info
     *
     * @param fragment the crash dialog fragment
     * @return the dialog info
     */
    public static DialogInfo getDialogInfo(CrashDialogFragment fragment) {
        return fragment.info;
    }

    /**
     * Show the dialog fragment
     *
     * @param activity the associated activity
     * @param type the dialog type
     * @param info the dialog info
     */
    public static void show(Activity activity, int type, DialogInfo info) {
        // A null or finishing activity is skipped silently, so no dialog appears.
        if (activity != null && !activity.isFinishing()) {
            DialogFragment fragment = new CrashDialogFragment();
            Bundle args = new Bundle();
            args.putParcelable(StringDecoder.decode(""), info);
            args.putInt(StringDecoder.decode(""), type);
            fragment.setArguments(args);
            // The tag ends with the type number, for example "2" for the error dialog, so each
            // type gets its own tag.
            fragment.show(activity.getFragmentManager(), StringDecoder.decode("") + type);
        }
    }

    /**
     * Show the crash dialog fragment
     *
     * @param activity the associated activity
     * @param info the dialog info
     */
    public static void show(Activity activity, DialogInfo info) {
        show(activity, 1, info);
    }

    /**
     * Clear the stored data, logs and caches in the background, then kill the process
     */
    public static void clearAndExit(final Context context, final PersistentStore store) {
        // The deletion and the wait run on their own thread, so the click handler that calls this
        // returns at once.
        ShadowThread cleaner = new ShadowThread(new Runnable() {
            @Override
            public void run() {
                // store is nullable in DialogInfo; when it is null, only the logs and caches are
                // cleared.
                if (null != store) {
                    store.deleteRootDir();
                }
                // delete logs
                LogFiles.clearAll(context);
                // clean caches
                CacheCleaner.clean(context);
                // delay 2s before killing the process
                try {
                    Thread.sleep(2 * 1000);
                } catch (InterruptedException ignore) {
                }
                // An interrupt only cuts the wait short; the process is still killed.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, StringDecoder.decode(""));
        ShadowThread.setThreadName(cleaner, StringDecoder.decode(""));
        cleaner.start();
    }

    /**
     * Show the error dialog fragment
     *
     * @param activity the associated activity
     * @param info the dialog info
     */
    public static void showError(Activity activity, DialogInfo info) {
        show(activity, 2, info);
    }

    /**
     * Exit the app
     */
    public static void exitApp(CrashDialogFragment fragment) {
        fragment.finishAndKill();
    }

    @Override
    public void dismiss() {
        // Dismissing with state loss avoids an IllegalStateException when this is called after the
        // activity saved its state, for example from CrashCheckTask's onPostExecute.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments are read first, and the saved bundle is consulted only when they gave no
        // info.
        Bundle args = getArguments();
        if (args != null) {
            info = args.getParcelable(StringDecoder.decode(""));
            type = args.getInt(StringDecoder.decode(""));
        }
        if (info == null && savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle(StringDecoder.decode(""));
            if (bundle != null) {
                info = bundle.getParcelable(StringDecoder.decode(""));
                type = bundle.getInt(StringDecoder.decode(""));
            }
        }

        // No dialog can be built without info, so the host activity is finished, or the VM exits
        // when the fragment is not attached.
        if (info == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            } else {
                System.exit(0);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;

        // Anything other than 1 or 2 reaches the confirm dialog, which is restorable only for 3,
        // so type 4 or 0 shows the exit message.
        if (1 == type) {
            dialog = createCrashDialog();
        } else if (2 == type) {
            dialog = createErrorDialog();
        } else {
            dialog = createConfirmDialog(3 == type);
        }
        // The user must pick a button, because back presses and outside taps cannot close the
        // dialog.
        setCancelable(false);

        // The builders return null when the activity or info is missing; the VM then exits instead
        // of showing nothing.
        if (null == dialog) {
            System.exit(0);
        }
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The nested bundle uses the same entries as the arguments, so onCreate can restore from
        // either.
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringDecoder.decode(""), info);
        bundle.putInt(StringDecoder.decode(""), type);

        outState.putBundle(StringDecoder.decode(""), bundle);
    }

    /**
     * Create a crash confirm dialog
     */
    public final Dialog createCrashDialog() {
        final Activity activity = getActivity();
        // A null return here makes onCreateDialog exit the VM.
        if (activity == null || info == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(ResourceIds.dialogTitle);
        builder.setMessage(getString(ResourceIds.messageWithName, info.name));
        // The dialog is dismissed, caches are cleaned and the error dialog is shown as a holding
        // screen. CrashCheckTask then dismisses it and shows type 3 or 4 once the check completes.
        builder.setPositiveButton(ResourceIds.positiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismiss();
                CacheCleaner.clean(getActivity(), true);
                showError(activity, info);
                new CrashCheckTask(activity, info).execute();
            }
        });
        builder.setNeutralButton(getString(ResourceIds.neutralButton), new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity(), CrashDetailsActivity.class);
                // The details screen receives only the crash name.
                intent.putExtra(StringDecoder.decode(""), info.name);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(ResourceIds.crashNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismiss();
                // Cleanup and the delayed kill run on a background thread while the activity
                // finishes right away.
                clearAndExit(activity, info.store);
                getActivity().finish();
            }
        });

        return builder.create();
    }

    /**
     * Create a check patch result confirm dialog
     */
    public final Dialog createConfirmDialog(final boolean restorable) {
        final Activity activity = getActivity();
        if (activity == null || info == null) {
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(ResourceIds.dialogTitle);
        // Both messages are formatted with info.name; restorable chooses the restart text over the
        // exit text.
        builder.setMessage(getString(restorable ? ResourceIds.restartMessage : ResourceIds.exitMessage, info.name));
        builder.setPositiveButton(ResourceIds.restartPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismiss();
                Context context = activity;
                // If the package has no launch intent, calling setFlags on null throws and is
                // ignored, so the app still exits without relaunching.
                try {
                    PackageManager pm = context.getPackageManager();
                    String packageName = context.getPackageName();
                    Intent intent = pm.getLaunchIntentForPackage(packageName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception ignored) {
                }
                // The relaunch request is made before this process is killed.
                exitApp(CrashDialogFragment.this);
            }
        });

        builder.setNegativeButton(ResourceIds.exitNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismiss();
                exitApp(CrashDialogFragment.this);
            }
        });

        return builder.create();
    }

    /**
     * finish current activity and kill current process
     */
    public final void finishAndKill() {
        // The activity is finished before the kill, so the finish is requested first.
        getActivity().finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Create a error dialog
     */
    public final Dialog createErrorDialog() {
        final Activity activity = getActivity();
        // Unlike the other builders, this one needs only the activity, not info.
        if (activity == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(ResourceIds.dialogTitle);
        builder.setMessage(ResourceIds.errorMessage);
        // This is the only button, and it closes the app by finishing the activity.
        builder.setNegativeButton(ResourceIds.errorNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismiss();
                getActivity().finish();
            }
        });

        return builder.create();
    }

}
