/*
 * Builds, wires and shows one prompt dialog. A subclass builds the Dialog in createDialog. show
 * then attaches cancel and show listeners that call the Predicate fields, can dismiss the dialog
 * tracked in the static lastDialog, can record the new one there, and displays it. Confirm reaches
 * these callbacks only through createPositiveListener, which a subclass must attach to its own
 * positive button. Each listener reads its callback field when the event fires, so a setter called
 * before the user acts still takes effect.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

import app.resources.DialogActionCallback;
import app.resources.Predicate;
import app.resources.PromptDelegate;
import app.core.lifecycle.UpdateReceiver;
import app.pkginfo.AppInfo;

@SuppressLint("LongLogTag")
public abstract class BaseDialog implements PromptDelegate {
    // Most recently shown dialog, so a new one can replace it.
    public static WeakReference<Dialog> lastDialog = new WeakReference<>(null);
    /**
     * When true, show dismisses the dialog in lastDialog if it is still showing.
     */
    public final boolean dismissPrevious;
    /**
     * When true, show stores its new dialog in lastDialog so a later show can dismiss it.
     */
    public final boolean keepReference;
    public Predicate<Context> cancelCallback;
    public Predicate<Context> confirmCallback;
    /**
     * Set once at construction; DialogHelper copies it into every analytics event, so the events
     * from one prompt share a value.
     */
    public long createTime = System.currentTimeMillis();
    public Predicate<Context> showCallback;

    public BaseDialog(boolean dismissPrevious, boolean keepReference) {
        this.dismissPrevious = dismissPrevious;
        this.keepReference = keepReference;
    }

    @Override
    public final long getCreateTime() {
        return this.createTime;
    }

    @Override
    public final Dialog show(Activity activity, AppInfo appInfo) {
        // The callbacks get the application context rather than the Activity, so they never hold
        // the Activity that hosts the dialog.
        final Context appContext = activity.getApplicationContext();
        Dialog dialog = this.createDialog(activity, appInfo);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                // On cancel, the ad slot's callback is told first, if there is one, and then this
                // prompt's cancel predicate runs.
                DialogActionCallback callback = UpdateReceiver.getInstance().getSlot().getCallback();
                if (callback != null) {
                    callback.onCancel();
                }

                BaseDialog.this.getCancelCallback().call(appContext);
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialogInterface) {
                BaseDialog.this.getShowCallback().call(appContext);
            }
        });
        // Back cancels the dialog and fires the listener above, but a touch outside does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // The old dialog is dismissed before the new reference is stored, so with both flags set a
        // dialog never dismisses itself.
        if (this.dismissPrevious) {
            Dialog previous = lastDialog.get();
            if (previous != null && previous.isShowing()) {
                try {
                    previous.dismiss();
                } catch (Exception e) {
                }
            }
        }

        if (this.keepReference) {
            lastDialog = new WeakReference<>(dialog);
        }

        // Any exception from show is swallowed and the dialog is still returned, even if it never
        // appeared.
        try {
            dialog.show();
        } catch (Exception e) {
        }

        return dialog;
    }

    @Override
    public final void setDismissCallback(Predicate<Context> callback) {
    }

    public final Predicate<Context> getCancelCallback() {
        return this.cancelCallback;
    }

    @Override
    public final void setCancelCallback(Predicate<Context> callback) {
        this.cancelCallback = callback;
    }

    public final Predicate<Context> getShowCallback() {
        return this.showCallback;
    }

    @Override
    public final void setShowCallback(Predicate<Context> callback) {
        this.showCallback = callback;
    }

    /**
     * Must only build the dialog; show attaches the listeners and displays it afterwards.
     */
    public abstract Dialog createDialog(Activity activity, AppInfo appInfo);

    /**
     * Confirm order mirrors cancel: the slot callback first, then confirmCallback with the context
     * given here.
     */
    public DialogInterface.OnClickListener createPositiveListener(final Context context) {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                DialogActionCallback callback = UpdateReceiver.getInstance().getSlot().getCallback();
                if (callback != null) {
                    callback.onConfirm();
                }

                BaseDialog.this.getConfirmCallback().call(context);
            }
        };
    }

    public final Predicate<Context> getConfirmCallback() {
        return this.confirmCallback;
    }

    @Override
    public final void setConfirmCallback(Predicate<Context> callback) {
        this.confirmCallback = callback;
    }
}
