/*
 * Renders VIP orders in a list built from the layoutId06 item layout: for each order, convert
 * fills one text view with the order id and another with the price, each after a decoded prefix
 * string.
 */
package app.http.client.util;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldeza.stepcount.mine.api.VipOrder;

import app.analytics.params.keys.StringDecoder;

public final class OrderAdapter extends BaseQuickAdapter<VipOrder, BaseViewHolder> {

    public OrderAdapter() {
        super(LayoutIds.layoutId06, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VipOrder vipOrder) {
        TextView textView = (TextView) baseViewHolder.getViewOrNull(ViewIds.viewId24);
        if (textView != null) {
            // Each label is the decoded prefix followed by the value as StringBuilder appends it;
            // a view missing from the layout is skipped, and the other one is still filled.
            StringBuilder sb=new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(vipOrder.getOrderId());
            textView.setText(sb.toString());
        }
        TextView textView2 = (TextView) baseViewHolder.getViewOrNull(ViewIds.viewId60);
        if (textView2 != null) {
            StringBuilder sb=new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(vipOrder.getPrice());
            textView2.setText(sb.toString());
        }
    }
}
