/*
 * Displays a list of drawable resource ids as images, one item per id, inflated from layout
 * layoutId09.
 */
package app.http.client.util;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ImageResAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ImageResAdapter() {
        super(LayoutIds.layoutId09, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Integer num) {
        bindImage(baseViewHolder, num.intValue());
    }

    /**
     * Sets resource i on the item's viewId46 ImageView; if the item layout has no such view,
     * getViewOrNull returns null and the item is left as inflated.
     */
    public void bindImage(BaseViewHolder baseViewHolder, int i) {
        ImageView imageView = (ImageView) baseViewHolder.getViewOrNull(ViewIds.viewId46);
        if (imageView != null) {
            imageView.setImageResource(i);
        }
    }
}
