/*
 * Wraps a caller-supplied view in a title-less Dialog that closes on an outside touch, and applies
 * its width, height and dim amount to the window only when shown. The constructor sets the content
 * at once through initView; show refuses to open unless the context is a live Activity, and
 * dismiss swallows any error.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseDialog extends Dialog {
    public final Context context;
    public final View view;
    public int width;
    public int height;
    public final float dimAmount;

    public BaseDialog(Context context, View view, int width, int height, int themeResId, float dimAmount) {
        super(context, themeResId);
        this.context = context;
        this.view = view;
        this.width = width;
        this.height = height;
        this.dimAmount = dimAmount;
        initView();
    }

    // Default-argument form: each bit set in defaultsMask replaces the matching argument with its default
    public BaseDialog(Context context, View view, int width, int height, int themeResId, float dimAmount,
            int defaultsMask, DefaultConstructorMarker marker) {
        // For example, a mask of 0x24 gives a WRAP_CONTENT width and a 0.7 dim, while keeping the
        // passed height and theme; context and view have no default.
        this(context, view,
                (defaultsMask & 4) != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width,
                (defaultsMask & 8) != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height,
                (defaultsMask & 0x10) != 0 ? 0 : themeResId,
                (defaultsMask & 0x20) != 0 ? 0.7f : dimAmount);
    }

    @Override
    public void dismiss() {
        // Dismissing only while showing, with exceptions ignored, lets callers dismiss repeatedly
        // without failing.
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception ignored) {
            // 忽略
        }
    }

    @Override
    public void show() {
        Context ctx = context;
        // A context that is not an Activity never shows the dialog; the call returns silently.
        Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
        if (activity == null) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // A dialog already on screen is closed first, so the attributes below apply to a fresh
        // show.
        if (isShowing()) dismiss();
        Window window = getWindow();
        if (window == null) return;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = dimAmount;
        // width and height are read here rather than at construction, so changes to these public
        // fields before show take effect.
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
        super.show();
    }

    public final void initView() {
        // This runs from the constructor; Android requires requestWindowFeature before
        // setContentView, and throws if the order is reversed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(view);
    }
}
