/*
 * Shows a modal dialog whose message has two tappable ranges and whose two buttons report the
 * user's choice to a callback as true or false. The constructor inflates the layout for the base
 * dialog, and onCreate binds the buttons and builds the styled message. Each button dismisses the
 * dialog and then invokes the callback. Each tappable range looks up a LinkOpener on tap to open a
 * page.
 */
package app.session.main.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.ads.analytics.LinkOpener;
import app.ads.di.ServiceLocator;
import app.dialog2.BaseDialog;
import app.session.main.ui.ColorIds;
import app.config.ResIds;
import app.config.StringIds;
import app.config.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressLint("InflateParams")
public final class ConsentDialog extends BaseDialog {

    /**
     * Receives true from the confirm button and false from the cancel button.
     */
    public final Function1<Boolean, Unit> callback;


    public TextView positiveView, negativeView;

    public ConsentDialog(Context context, Function1<? super Boolean, Unit> callback) {
        super(context, inflateView(context), ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0f, 56, null);
        // The unchecked cast narrows the wildcard type for storage, and the field is only ever
        // invoked with Boolean values.
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    private static View inflateView(Context context) {
        // Because a non-null root is passed, inflate attaches the layout to the new FrameLayout
        // and returns that FrameLayout.
        return LayoutInflater.from(context).inflate(ResIds.dialogLayout, new FrameLayout(context));
    }


    public static final void onPositiveClick(ConsentDialog dialog, View view) {
        dialog.dismiss();
        dialog.callback.invoke(true);
    }

    public static final void onNegativeClick(ConsentDialog dialog, View view) {
        dialog.dismiss();
        dialog.callback.invoke(false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindViews();

        setCanceledOnTouchOutside(false);
        // With both disabled, neither outside taps nor the back key close the dialog, so an answer
        // comes only through a button.
        setCancelable(false);
    }

    public final void bindViews() {
        positiveView = findViewById(ViewIds.viewIdConfirm);
        negativeView = findViewById(ViewIds.viewIdCancel);


        // A missing button gets no listener, and its answer can then never be given.
        if (positiveView != null) {
            positiveView.setOnClickListener(v -> onPositiveClick(this, v));
        }
        if (negativeView != null) {
            negativeView.setOnClickListener(v -> onNegativeClick(this, v));
        }

        setupMessage();
    }


    public final SpannableString buildMessage() {
        String text = getContext().getString(StringIds.messageId);

        SpannableString spannable = new SpannableString(text);


        // The offsets are fixed character indexes, so the message must be at least 18 characters
        // long or setSpan throws. Range 3 to 9 covers characters 3 through 8, and range 10 to 18
        // covers characters 10 through 17, so index 9 stays plain.
        spannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.colorLink)),
                10, 18,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        spannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.colorLink)),
                3, 9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                10, 18,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                3, 9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Each highlighted range opens its own link when tapped
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The opener is fetched on every tap. The title comes from termsId and the address
                // from getUserAgreement.
                LinkOpener linkOpener = ServiceLocator.INSTANCE.get(LinkOpener.class);
                linkOpener.open(
                        widget.getContext(),
                        ConsentDialog.this.getContext().getString(StringIds.termsId),
                        linkOpener.getUserAgreement()
                );
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Not calling super skips ClickableSpan's default link colour and underline.
                ds.setColor(ContextCompat.getColor(ConsentDialog.this.getContext(), ColorIds.colorText));
            }
        }, 10, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Works like the terms link, but uses privacyId and getPrivacyAgreement.
                LinkOpener linkOpener = ServiceLocator.INSTANCE.get(LinkOpener.class);
                linkOpener.open(
                        widget.getContext(),
                        ConsentDialog.this.getContext().getString(StringIds.privacyId),
                        linkOpener.getPrivacyAgreement()
                );
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(ConsentDialog.this.getContext(), ColorIds.colorText));
            }
        }, 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    public final void setupMessage() {
        TextView messageView = findViewById(ViewIds.viewIdMessage);

        messageView.setText(buildMessage());
        // Taps reach the ClickableSpans only through LinkMovementMethod. The layout must hold this
        // view, since it is used without a null check.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
