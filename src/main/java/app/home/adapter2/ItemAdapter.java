/*
 * Binds a list of Size2 values to rows inflated from IdRes2.itemLayout. Each row's two string
 * resource ids are resolved into title and subtitle text. BaseQuickAdapter inflates the layout and
 * calls convert once for each bound row, with the matching item.
 */
package app.home.adapter2;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.common.net.AppInfo;

import app.analytics.params.keys.StringDecoder;
import app.res2.IdRes2;
import app.res2.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class ItemAdapter extends BaseQuickAdapter<Size2, BaseViewHolder> {
    public ItemAdapter() {
        super(IdRes2.itemLayout);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Size2 size2) {
        Intrinsics.checkNotNullParameter(baseViewHolder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(size2, StringDecoder.decode(""));
        // getViewOrNull gives null when the layout lacks the id, so each text is set only if its
        // view exists. getString throws if the stored id is not a string resource.
        TextView textView = (TextView) baseViewHolder.getViewOrNull(ResourceIds.titleTextId);
        if (textView != null) {
            textView.setText(AppInfo.getContext().getString(size2.getTitleResId()));
        }
        TextView textView2 = (TextView) baseViewHolder.getViewOrNull(ResourceIds.subtitleTextId);
        if (textView2 == null) {
            return;
        }
        textView2.setText(AppInfo.getContext().getString(size2.getSubtitleResId()));
    }
}
