/*
 * Base dialog for editing one integer setting. onCreate fills the text field from the stored
 * value, or 150 if there is none. The confirm button parses the text, stores it through
 * SharedPrefs and calls the subclass's onConfirm before closing. Cancel, or any other clicked
 * view, just dismisses. Invalid input shows a toast and keeps the dialog open.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

import java.util.Objects;

import app.network.upload.DrawableRes2;
import app.network.upload.LayoutRes2;
import app.network.upload.AppResourceIds;
import app.analytics.params.keys.StringDecoder;

public abstract class NumberInputDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public EditText inputField;

    public NumberInputDialog(Activity ctx) {
        super(ctx);
        this.activity = ctx;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button runs validation; every other click falls through to dismiss.
        if (v.getId() == AppResourceIds.CONFIRM_BUTTON) {
            if (inputField.getText().toString().isEmpty()) {
                ShadowToast.show(Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT));
                return;
            }
            int value;
            // Text such as "abc", or a value past the int range such as "3000000000", fails to
            // parse. A toast then appears and the dialog stays open, while "-5" parses and is
            // saved.
            try {
                value = Integer.parseInt(inputField.getText().toString());
            } catch (NumberFormatException e) {
                ShadowToast.show(Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT));
                return;
            }
            // The value is boxed as an Integer, so SharedPrefs stores it with putInt, matching the
            // Integer default read back in onCreate.
            SharedPrefs.put(activity, StringDecoder.decode(""), value);
            onConfirm();

        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes2.DIALOG_LAYOUT);
        this.findViewById(AppResourceIds.CONFIRM_BUTTON).setOnClickListener(this);
        this.findViewById(AppResourceIds.CANCEL_BUTTON).setOnClickListener(this);
        inputField = findViewById(AppResourceIds.INPUT_FIELD);

        // The Integer default 150 makes SharedPrefs read an int. If the key holds some other type,
        // get returns the default and the field shows 150. The cast works because an Integer
        // default always yields an Integer.
        int dimValue = (int) SharedPrefs.get(activity, StringDecoder.decode(""), 150);
        inputField.setText(dimValue + "");


        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        Objects.requireNonNull(getWindow()).setGravity(Gravity.CENTER);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(DrawableRes2.WINDOW_BACKGROUND);
        Objects.requireNonNull(getWindow()).setAttributes(params);
    }

    /**
     * Called only after a valid value has been saved, just before the dialog dismisses.
     */
    public abstract void onConfirm();
}
