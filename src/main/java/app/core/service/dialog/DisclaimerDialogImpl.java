package app.core.service.dialog;

import android.app.AlertDialog;
import android.content.Context;

import app.R;
import app.ads.di.ServiceRegistry;

/** Shows the disclaimer text in a dialog with one button that closes it. */
public final class DisclaimerDialogImpl implements DisclaimerDialog {
    @Override
    public void init(Context context) {
        ServiceRegistry.INSTANCE.put(DisclaimerDialog.class.getName(), this);
    }

    @Override
    public void show(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.wp_disclaimer_title)
                .setMessage(R.string.wp_disclaimer)
                .setPositiveButton(R.string.wp_disclaimer_ok, null)
                .show();
    }
}
