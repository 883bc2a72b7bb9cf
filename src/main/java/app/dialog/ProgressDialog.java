/*
 * Custom dialog with an icon, a title, a message, two buttons and a progress area. The constructor
 * hides the icon, the title, both buttons and the progress area; setIcon, setTitleText and
 * setSecondaryButton each reveal their view. When the ad slot has APK mode on and RateActivity
 * reports type "apk", tapping the secondary button swaps the buttons for the progress area and
 * leaves the dialog open. setProgress then closes the dialog when it receives exactly 100. In any
 * other case, the tap closes the dialog straight away.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.notify.receiver.RateActivity;
import core.resources.DrawableResources;
import app.resources.IconIds;
import app.resources.IdResources;
import app.resources.ResourceIds;
import app.core.lifecycle.UpdateReceiver;

public class ProgressDialog extends Dialog {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView messageView;
    public final LinearLayout buttonLayout;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ProgressBar progressBar;
    public final TextView percentView;
    public final RelativeLayout progressLayout;
    /**
     * The accent colour is read once here and applied to the secondary button only when
     * setSecondaryButton is asked to highlight it.
     */
    public int textColor;

    public ProgressDialog(Context context) {
        // Window features must be requested before content is added, so the window is set up ahead
        // of setContentView.
        super(context);
        Window window = this.getWindow();
        if (window != null) {
            window.requestFeature(1);
            window.setBackgroundDrawableResource(DrawableResources.dialogBackground);
            window.setDimAmount(0.6F);
        }

        this.textColor = ContextCompat.getColor(context, ResourceIds.accentColor);
        this.setCanceledOnTouchOutside(false);
        // The layout must contain every id looked up below, because several of the results have
        // setVisibility called on them at once.
        this.setContentView(IconIds.layout);
        this.iconView = (ImageView)this.findViewById(IdResources.icon);
        this.iconView.setVisibility(8);
        this.titleView = (TextView)this.findViewById(IdResources.title);
        this.titleView.setVisibility(8);
        this.messageView = (TextView)this.findViewById(IdResources.message);
        this.buttonLayout = (LinearLayout)this.findViewById(IdResources.buttonLayout);
        this.primaryButton = (Button)this.findViewById(IdResources.primaryButton);
        this.primaryButton.setVisibility(8);
        this.secondaryButton = (Button)this.findViewById(IdResources.secondaryButton);
        this.secondaryButton.setVisibility(8);
        this.progressBar = (ProgressBar)this.findViewById(IdResources.progress);
        this.percentView = (TextView)this.findViewById(IdResources.percent);
        this.progressLayout = (RelativeLayout)this.findViewById(IdResources.progressLayout);
        this.progressLayout.setVisibility(8);
        this.getWindow().setType(2);
    }

    public static LinearLayout getButtonLayout(ProgressDialog dialog) {
        return dialog.buttonLayout;
    }

    public static RelativeLayout getProgressLayout(ProgressDialog dialog) {
        return dialog.progressLayout;
    }

    public ImageView getIconView() {
        return this.iconView;
    }

    /**
     * Each setter shows its view and returns this, so calls can be chained.
     */
    public ProgressDialog setIcon(Drawable drawable) {
        this.iconView.setVisibility(0);
        this.iconView.setImageDrawable(drawable);
        return this;
    }

    public ProgressDialog setTitleText(@NonNull CharSequence text) {
        this.titleView.setVisibility(0);
        this.titleView.setText(text);
        return this;
    }

    /**
     * primaryButton is never made visible or given a listener in this class; only this button is
     * wired.
     */
    public ProgressDialog setSecondaryButton(@NonNull CharSequence text, boolean highlight, final DialogInterface.OnClickListener listener) {
        this.secondaryButton.setVisibility(0);
        this.secondaryButton.setText(text);
        if (highlight) {
            this.secondaryButton.setTextColor(this.textColor);
        }

        this.secondaryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // With a null listener nothing is swapped, but the check below still runs, so in
                // APK mode the dialog then stays open with its buttons still showing.
                if (listener != null) {
                    // In APK mode the buttons are swapped for the progress view.
                    if (UpdateReceiver.getInstance().getSlot().isApkEnabled() && "apk".equals(RateActivity.getType())) {
                        ProgressDialog.getButtonLayout(ProgressDialog.this).setVisibility(8);
                        ProgressDialog.getProgressLayout(ProgressDialog.this).setVisibility(0);
                    }

                    // The listener receives this dialog and the fixed which value -1, whatever
                    // button it was.
                    listener.onClick(ProgressDialog.this, -1);
                }

                // In APK mode the dialog stays open until the progress reaches 100.
                if (!UpdateReceiver.getInstance().getSlot().isApkEnabled() || !"apk".equals(RateActivity.getType())) {
                    ProgressDialog.this.dismiss();
                }

            }
        });
        return this;
    }

    /**
     * No range check is made; only exactly 100 dismisses, so 101 or -5 are passed straight to the
     * bar and the text.
     */
    public void setProgress(int progress) {
        if (progress == 100) {
            this.dismiss();
        }

        // These run even after a dismiss, so setProgress(100) closes the dialog and still sets the
        // bar to 100 and the text to "100%".
        this.progressBar.setProgress(progress);
        this.percentView.setText(progress + "%");
    }

    /**
     * Unlike the other setters, this changes no visibility, because the message view is never
     * hidden.
     */
    public ProgressDialog setMessageText(@NonNull CharSequence text) {
        this.messageView.setText(text);
        return this;
    }
}
