package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import app.core.lifecycle.UpdateReceiver;
import app.pkginfo.AppInfo;

/**
 * The prompt of a promoted app: its picture (the ad slot's image loader) over its title and text.
 */
public class ImageDialog extends BaseDialog {
    public ImageDialog(boolean dismissPrevious, boolean keepReference) {
        super(dismissPrevious, keepReference);
    }

    @Override
    public Dialog createDialog(Activity activity, AppInfo appInfo) {
        Context appContext = activity.getApplicationContext();
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        if (appInfo.url != null && !appInfo.url.isEmpty()) {
            UpdateReceiver.getInstance().getSlot().getNotifier().loadTo(activity, appInfo.url, image);
        }
        appInfo.markShown();
        return new AlertDialog.Builder(activity).setView(image).setTitle(appInfo.title).setMessage(appInfo.message)
                .setPositiveButton(appInfo.arch, createPositiveListener(appContext)).create();
    }
}
