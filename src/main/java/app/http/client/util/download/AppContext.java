/*
 * Shows a prompt dialog from a layout, used as a PromptDelegate. show puts the message and the
 * confirm-button label from an AppInfo into the views and displays the dialog. The dialog cannot
 * be cancelled, so only its two buttons close it: confirm first runs the stored callback with the
 * application context, and close only dismisses. getCreateTime reports the moment the instance was
 * built.
 */
package app.http.client.util.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.Predicate;
import app.resources.PromptDelegate;
import app.pkginfo.AppInfo;
import app.analytics.params.keys.StringDecoder;
import app.dialog2.BaseDialog;
import app.http.client.util.LayoutIds;
import app.http.client.util.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class AppContext extends BaseDialog implements PromptDelegate, View.OnClickListener {
    public final long createdTime = System.currentTimeMillis();
    /**
     * Set only by setConfirmCallback; while it is null, the confirm button just dismisses the
     * dialog.
     */
    public Predicate<Context> callback;

    @Override
    public void setDismissCallback(Predicate<Context> callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
    }

    @Override
    public void setCancelCallback(Predicate<Context> onAction) {
        Intrinsics.checkNotNullParameter(onAction, StringDecoder.decode(""));
    }

    @Override
    public void setShowCallback(Predicate<Context> onAction) {
        Intrinsics.checkNotNullParameter(onAction, StringDecoder.decode(""));
    }

    @Override
    public void setConfirmCallback(Predicate<Context> onAction) {
        Intrinsics.checkNotNullParameter(onAction, StringDecoder.decode(""));
        this.callback = onAction;
    }

    public AppContext(Context context) {
        // inflate with a non-null root attaches the layout and returns that root, so the view
        // given to BaseDialog is the new FrameLayout wrapping the prompt layout.
        super(context, LayoutInflater.from(context).inflate(LayoutIds.promptDialog, new FrameLayout(context)), -1, 0, 0, 0.0f, 56, null);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With both turned off, back presses and touches outside are ignored, leaving the two
        // buttons as the only way to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The button listeners are set after super.onCreate so the content views exist; any button
        // missing from the layout is skipped.
        View findViewById = findViewById(ViewIds.confirmButton);
        if (findViewById != null) {
            ((TextView) findViewById).setOnClickListener(this);
        }
        View findViewById2 = findViewById(ViewIds.closeButton);
        if (findViewById2 != null) {
            ((ImageView) findViewById2).setOnClickListener(this);
        }
    }

    // The dialog is its own view: the delegate's dialog is this one.
    @Override
    public Dialog createDialog(Activity activity, AppInfo appInfo) {
        return this;
    }

    @Override
    public Dialog show(Activity activity, AppInfo promptInfo) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(promptInfo, StringDecoder.decode(""));
        // A scrolling movement method lets a message longer than the view be scrolled inside the
        // text view.
        TextView textView = (TextView) findViewById(ViewIds.messageText);
        if (textView != null) {
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        TextView textView2 = (TextView) findViewById(ViewIds.messageText);
        if (textView2 != null) {
            textView2.setText(promptInfo.message);
        }
        TextView textView3 = (TextView) findViewById(ViewIds.confirmButton);
        if (textView3 != null) {
            // The confirm button's label comes from the url field of promptInfo, not from a fixed
            // string.
            textView3.setText(promptInfo.url);
        }
        // show() comes after the texts are set, so the dialog appears already filled; the same
        // instance is returned, as with createDialog.
        show();
        return this;
    }

    @Override
    public long getCreateTime() {
        return this.createdTime;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, StringDecoder.decode(""));
        // Confirm runs the callback and then falls through to dismiss, and close goes straight to
        // dismiss; a click on any other view returns and leaves the dialog open.
        int id = v.getId();
        if (id == ViewIds.confirmButton) {
            final Predicate<Context> callback = this.callback;
            if (callback != null) {
                final Context applicationContext = v.getContext().getApplicationContext();
                callback.call(applicationContext);
            }
        } else if (id != ViewIds.closeButton) {
            return;
        }
        dismiss();
    }
}
