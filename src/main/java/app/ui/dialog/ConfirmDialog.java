/*
 * A dialog that cannot be cancelled, with OK and close buttons that both just dismiss it. onCreate
 * inflates the layout and wires both buttons to the same click handler. It then stretches the
 * window to full width, centres it and gives it a custom background.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.Objects;

import app.network.upload.DrawableRes2;
import app.network.upload.LayoutRes2;
import app.network.upload.AppResourceIds;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public ConfirmDialog(Activity ctx) {
        super(ctx);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes2.CONFIRM_LAYOUT);
        this.findViewById(AppResourceIds.OK_BUTTON).setOnClickListener(this);
        this.findViewById(AppResourceIds.CLOSE_BUTTON).setOnClickListener(this);
        // Back presses and taps outside are blocked, so the two buttons are the only way out.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // The width change on these params takes effect only once setAttributes writes them back
        // at the end.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        Objects.requireNonNull(getWindow()).setGravity(Gravity.CENTER);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(DrawableRes2.WINDOW_BACKGROUND);
        Objects.requireNonNull(getWindow()).setAttributes(params);
    }
}
