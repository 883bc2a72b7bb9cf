/*
 * Binds each AppInfo row of a BaseQuickAdapter list by loading the item's image resource into one
 * ImageView with Glide.
 */
package app.core.main.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.core.base.model.AppInfo;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class ImageAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {

    public ImageAdapter() {
        // Every row inflates layoutItem; the null data list means the adapter starts with no items
        // until data is set.
        super(LayoutIds.layoutItem, null);
    }

    @Override
    public void convert(BaseViewHolder holder, AppInfo item) {
        // getViewOrNull yields null when the row layout lacks this view, so such rows are skipped
        // instead of failing.
        ImageView subtitle = holder.getViewOrNull(ViewIds.viewSubtitle);
        if (subtitle != null) {
            Glide.with(holder.itemView.getContext())
                    .load(item.getImageRes()).into(subtitle);
        }
    }
}
