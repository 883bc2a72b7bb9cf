/*
 * Binds Common result items into rows of one layout, in one of two modes fixed when the adapter is
 * built. In wine mode a row shows only the wine name and hides the score and icon views. Otherwise
 * it shows the keyword, the score as a whole percentage, and makes the score and icon views
 * visible. In both modes the image view gets a drawable chosen by the row's layout position.
 */
package app.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldeza.stepcount.home.data.Common;

import app.network.upload.DrawableRes2;
import app.network.upload.LayoutRes2;
import app.network.upload.AppResourceIds;
import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class CommonResultAdapter extends BaseQuickAdapter<Common, BaseViewHolder> {
    /**
     * Set once in the constructor; every row uses the same mode.
     */
    public final boolean wineMode;

    public CommonResultAdapter(boolean wineMode) {
        // Starts with no data; items are supplied later through the base adapter.
        super(LayoutRes2.itemLayout, null);
        this.wineMode = wineMode;
    }

    /**
     * Positions 1 to 9 each get their own drawable; 0, negatives and anything above 9 get the
     * default, e.g. 3 gives iconType3 and 10 gives iconTypeDefault. Since layout positions start
     * at 0, the first row uses the default.
     */
    public final int iconResFor(int position) {
        switch (position) {
            case 1:
                return DrawableRes2.iconType1;
            case 2:
                return DrawableRes2.iconType2;
            case 3:
                return DrawableRes2.iconType3;
            case 4:
                return DrawableRes2.iconType4;
            case 5:
                return DrawableRes2.iconType5;
            case 6:
                return DrawableRes2.iconType6;
            case 7:
                return DrawableRes2.iconType7;
            case 8:
                return DrawableRes2.iconType8;
            case 9:
                return DrawableRes2.iconType9;
            default:
                return DrawableRes2.iconTypeDefault;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Common item) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        // The int cast truncates, so a score of 0.876 becomes 87 and shows as "87%".
        String percent = String.valueOf((int) (item.getScore() * 100));
        if (this.wineMode) {
            // Each lookup is null-checked, so a view the row layout lacks is skipped instead of
            // failing.
            TextView textView = (TextView) holder.getViewOrNull(AppResourceIds.titleId);
            if (textView != null) {
                textView.setText(item.getWineNameCn());
            }
            TextView textView2 = (TextView) holder.getViewOrNull(AppResourceIds.scoreId);
            if (textView2 != null) {
                // 8 is View.GONE, so the hidden views take no space.
                textView2.setVisibility(8);
            }
            ImageView imageView3 = (ImageView) holder.getViewOrNull(AppResourceIds.iconId);
            if (imageView3 != null) {
                imageView3.setVisibility(8);
            }
        } else {
            TextView textView4 = (TextView) holder.getViewOrNull(AppResourceIds.titleId);
            if (textView4 != null) {
                textView4.setText(item.getKeyword());
            }
            TextView textView5 = (TextView) holder.getViewOrNull(AppResourceIds.scoreId);
            if (textView5 != null) {
                textView5.setText(percent + "%");
            }
            TextView textView6 = (TextView) holder.getViewOrNull(AppResourceIds.scoreId);
            if (textView6 != null) {
                // 0 is View.VISIBLE.
                textView6.setVisibility(0);
            }
            ImageView imageView = (ImageView) holder.getViewOrNull(AppResourceIds.iconId);
            if (imageView != null) {
                imageView.setVisibility(0);
            }
        }
        ImageView imageView2 = (ImageView) holder.getViewOrNull(AppResourceIds.imageId);
        if (imageView2 != null) {
            imageView2.setImageResource(iconResFor(holder.getLayoutPosition()));
        }
    }
}
