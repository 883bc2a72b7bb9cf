/*
 * Presents a purchase confirmation dialog for one VipGoods item, showing its price, its name and
 * an agreement checkbox. The constructor stores the goods, the two callbacks and the VIP flag.
 * onCreate runs later and fills the views, logs a show event chosen by the flag, and binds the
 * click handlers. Confirm proceeds only while the agreement image is selected; it then calls
 * onConfirm and dismisses. Cancel calls onCancel and dismisses. Neither a back press nor an
 * outside touch closes the dialog, so it normally ends through one of those two handlers.
 */
package app.ui.popup2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldeza.stepcount.mine.api.VipGoods;

import app.analytics.events.Logger;
import app.ads.analytics.LinkOpener;
import app.ads.di.ServiceLocator;
import app.dialog2.BaseDialog;
import app.util.ToastDisplay;
import app.http.client.util.ViewIds;
import app.http.client.util.StringIds;
import app.http.client.util.LayoutIds;
import app.analytics.params.keys.StringDecoder;
import app.config2.AppConfig;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VipGoodsPopup extends BaseDialog {
    /**
     * Read in onCreate to fill the total price, price and goods name texts.
     */
    public final VipGoods goods;
    public final Function0<Unit> onCancel;
    public final Function0<Unit> onConfirm;
    /**
     * Chooses which event name is logged when the dialog is created and when confirm is tapped.
     */
    public final boolean isVip;

    /**
     * Runs before super, so null arguments fail fast before any field is assigned. goods and the
     * callbacks are only checked here; they take no part in building the view.
     */
    private static View inflateView(Context context, VipGoods goods, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(goods, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onConfirm, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onCancel, StringDecoder.decode(""));
        View inflate = LayoutInflater.from(context).inflate(LayoutIds.vipGoodsLayout, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    public VipGoodsPopup(Context context, VipGoods goods, Function0<Unit> onConfirm, Function0<Unit> onCancel, boolean z) {
        super(context, inflateView(context, goods, onConfirm, onCancel), -1, -1, 0, 0.0f, 48, null);
        this.goods = goods;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.isVip = z;
    }

    /**
     * Opens the URL from the string resource through the LinkOpener obtained from ServiceLocator,
     * using the tapped view's context.
     */
    public static final void onLinkClick(View it) {
        String url = it.getResources().getString(StringIds.linkUrl);
        Intrinsics.checkNotNullExpressionValue(url, StringDecoder.decode(""));
        ServiceLocator.INSTANCE.get(LinkOpener.class).open(it.getContext(), StringDecoder.decode(""), url);
    }

    /**
     * Toggles the selected state of the agreement image, which serves as the checkbox. onCreate
     * starts it selected, so confirm works on the first tap unless the user unchecks it.
     * onConfirmClick reads the same state.
     */
    public static final void onCheckClick(VipGoodsPopup this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        ((ImageView) this$0.findViewById(ViewIds.agreeCheck)).setSelected(!((ImageView) this$0.findViewById(ViewIds.agreeCheck)).isSelected());
    }

    /**
     * The confirm event is logged before the agreement check, so it is recorded even when the tap
     * is refused.
     */
    public static final void onConfirmClick(VipGoodsPopup this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        Logger.logEvent(StringDecoder.decode(this$0.isVip ? "" : ""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // With the agreement unchecked, a toast is shown and the dialog stays open without running
        // any callback.
        if (!((ImageView) this$0.findViewById(ViewIds.agreeCheck)).isSelected()) {
            Context context = this$0.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            ToastDisplay.show(context, StringDecoder.decode(""), 0, 4, null);
        } else {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            this$0.onConfirm.invoke();
            this$0.dismiss();
        }
    }

    /**
     * Cancel skips the agreement check; onCancel always runs before the dialog is dismissed.
     */
    public static final void onCancelClick(VipGoodsPopup this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.onCancel.invoke();
        this$0.dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Blocking outside touches and the back key keeps the dialog from closing without one of
        // the callbacks firing.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The event name depends on isVip, matching the flag-based choice in onConfirmClick.
        Logger.log(StringDecoder.decode(this.isVip ? "" : ""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
        ((TextView) findViewById(ViewIds.totalPriceText)).setText(StringDecoder.decode("") + this.goods.getPrice() + StringDecoder.decode(""));
        ((TextView) findViewById(ViewIds.priceText)).setText(String.valueOf(this.goods.getPrice()));
        ((TextView) findViewById(ViewIds.goodsNameText)).setText(String.valueOf(this.goods.getGoodsName()));
        ((ImageView) findViewById(ViewIds.agreeCheck)).setSelected(true);
        ((ImageView) findViewById(ViewIds.agreeCheck)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                VipGoodsPopup.onCheckClick(VipGoodsPopup.this, view);
            }
        });
        ((ImageView) findViewById(ViewIds.cancelButton)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                VipGoodsPopup.onCancelClick(VipGoodsPopup.this, view);
            }
        });
        ((ImageView) findViewById(ViewIds.confirmButton)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                VipGoodsPopup.onConfirmClick(VipGoodsPopup.this, view);
            }
        });
        // The link text is optional in the layout, unlike the price, name, checkbox and button
        // views above, which are cast and used directly.
        TextView textView = (TextView) findViewById(ViewIds.linkText);
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    VipGoodsPopup.onLinkClick(view);
                }
            });
        }
        // Applied last, after the listeners are bound, using AppConfig values read at creation
        // time.
        updateAgreementText();
    }

    public final void updateAgreementText() {
        // The size arrives as a string and goes through Float.parseFloat, so a non-numeric value
        // throws NumberFormatException and aborts onCreate. Unit 1 is TypedValue.COMPLEX_UNIT_DIP,
        // so "14" gives 14dp text.
        String textSize = AppConfig.INSTANCE.getAgreementTextSize();
        TextView textView = (TextView) findViewById(ViewIds.agreementText);
        if (textView != null) {
            textView.setTextSize(1, Float.parseFloat(textSize));
        }
        // The view is looked up again; if it is missing, neither the size nor the text is applied.
        TextView textView2 = (TextView) findViewById(ViewIds.agreementText);
        if (textView2 == null) {
            return;
        }
        textView2.setText(AppConfig.INSTANCE.getAgreementText());
    }
}
