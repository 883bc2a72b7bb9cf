/*
 * Builds the prompt as a plain AlertDialog with a title, a message and a single confirm button,
 * with a transparent background and the window dimmed behind it.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import app.pkginfo.AppInfo;

@SuppressLint("LongLogTag")
public class ConfirmDialog extends BaseDialog {
    public ConfirmDialog(boolean dismissPrevious, boolean keepReference) {
        super(dismissPrevious, keepReference);
    }

    @Override
    public Dialog createDialog(Activity activity, AppInfo appInfo) {
        Context appContext = activity.getApplicationContext();
        // The button label comes from appInfo.arch, and its listener runs the shared confirm path
        // with the application context.
        AlertDialog.Builder builder = (new AlertDialog.Builder(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth)).setTitle(appInfo.title).setMessage(appInfo.message).setPositiveButton(appInfo.arch, this.createPositiveListener(appContext));
        // The prompt is marked shown while the dialog is built, before BaseDialog.show displays
        // it.
        appInfo.markShown();
        Dialog dialog = builder.create();
        // getWindow may return null, and then the styling is skipped.
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(1);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0.6F);
        }

        return dialog;
    }
}
