/*
 * Renders membership goods as selectable cards and highlights the card whose adapter position
 * equals selectedPosition. convert fills the name and price fields. It reads optional per-unit
 * price and tag text from the extra object, using an empty string when either is missing. It
 * strikes through the original price when the extra's flag matches. Trial goods (isTrial equal to
 * 1) get a reduced card: the price is re-anchored to the parent, and the tag, original price and
 * per-unit price are hidden. Other goods show those views again and place the price below the
 * name.
 */
package app.ui.popup2;

import android.text.TextPaint;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldeza.stepcount.mine.api.GoodsExtra;
import com.weldeza.stepcount.mine.api.VipGoods;

import app.http.client.util.DrawableIds;
import app.http.client.util.ViewIds;
import app.http.client.util.LayoutIds;
import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class VipGoodsAdapter extends BaseQuickAdapter<VipGoods, BaseViewHolder> {
    public VipGoodsAdapter(int i) {
        super(LayoutIds.vipGoodsItem);
        this.selectedPosition = i;
    }

    /**
     * Index into the adapter's data list. A value outside 0 to size-1, such as -1, leaves every
     * card unselected.
     */
    public int selectedPosition;

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new selected cards repaint.
     * Changing the field alone would only take effect on rows that happen to be rebound later.
     */
    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
        notifyDataSetChanged();
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, VipGoods vipGoods) {
        VipGoods vipGoods2 = vipGoods;
        Intrinsics.checkNotNullParameter(baseViewHolder, StringDecoder.decode("HVouVxBH"));
        Intrinsics.checkNotNullParameter(vipGoods2, StringDecoder.decode("HEEnXg=="));
        ConstraintLayout constraintLayout = (ConstraintLayout) baseViewHolder.getViewOrNull(ViewIds.itemContainer);
        // Compared with the holder's position at bind time. With selectedPosition 2, only the
        // third card gets selectedBgRes, and every other card is reset to normalBgRes. That reset
        // clears highlights left on recycled holders.
        if (this.selectedPosition == baseViewHolder.getAdapterPosition()) {
            if (constraintLayout != null) {
                constraintLayout.setBackgroundResource(DrawableIds.selectedBgRes);
            }
        } else if (constraintLayout != null) {
            constraintLayout.setBackgroundResource(DrawableIds.normalBgRes);
        }
        TextView textView = (TextView) baseViewHolder.getViewOrNull(ViewIds.goodsNameView);
        if (textView != null) {
            textView.setText(vipGoods2.getGoodsName());
        }
        TextView textView2 = (TextView) baseViewHolder.getViewOrNull(ViewIds.priceView);
        if (textView2 != null) {
            textView2.setText(vipGoods2.getPrice());
        }
        TextView textView3 = (TextView) baseViewHolder.getViewOrNull(ViewIds.oriPriceView);
        if (textView3 != null) {
            textView3.setText(vipGoods2.getOriPrice());
        }
        TextView textView4 = (TextView) baseViewHolder.getViewOrNull(ViewIds.everyPriceView);
        if (textView4 != null) {
            // A missing extra and a missing everyPrice both produce an empty string, which clears
            // any text left on a recycled row.
            GoodsExtra extra = vipGoods2.getExtra();
            String everyPrice = extra == null ? null : extra.getEveryPrice();
            textView4.setText(everyPrice == null ? "" : everyPrice);
        }
        TextView textView5 = (TextView) baseViewHolder.getViewOrNull(ViewIds.tagView);
        if (textView5 != null) {
            GoodsExtra extra2 = vipGoods2.getExtra();
            String tag = extra2 == null ? null : extra2.getTag();
            textView5.setText(tag == null ? "" : tag);
        }
        TextView textView6 = (TextView) baseViewHolder.getViewOrNull(ViewIds.tagView);
        if (textView6 != null) {
            GoodsExtra extra3 = vipGoods2.getExtra();
            String tag3 = extra3 == null ? null : extra3.getTag();
            // 8 is View.GONE and 0 is View.VISIBLE, so a null or empty tag hides the label. The
            // trial branch below may override this.
            textView6.setVisibility(tag3 == null || tag3.length() == 0 ? 8 : 0);
        }
        TextView textView7 = (TextView) baseViewHolder.getViewOrNull(ViewIds.oriPriceView);
        TextPaint paint = textView7 == null ? null : textView7.getPaint();
        // Compared with Intrinsics.areEqual, so a null extra or a null value counts as no match
        // and gets flag 0.
        if (paint != null) {
            GoodsExtra extra4 = vipGoods2.getExtra();
            // 16 is Paint.STRIKE_THRU_TEXT_FLAG
            paint.setFlags(Intrinsics.areEqual(extra4 == null ? null : extra4.getUnderLine(), StringDecoder.decode("RA==")) ? 16 : 0);
        }
        // Only the value 1 marks a trial; any other value takes the else branch.
        if (vipGoods2.isTrial() == 1) {
            TextView textView8 = (TextView) baseViewHolder.getViewOrNull(ViewIds.priceView);
            if (textView8 != null) {
                ViewGroup.LayoutParams layoutParams2 = textView8.getLayoutParams();
                ConstraintLayout.LayoutParams layoutParams3 = layoutParams2 instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams2 : null;
                if (layoutParams3 != null) {
                    // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so these four constraints pin
                    // the price to every side of the parent. A vertical bias of 0.7 then places it
                    // 70% of the way down the free vertical space.
                    layoutParams3.startToStart = 0;
                }
                if (layoutParams3 != null) {
                    layoutParams3.endToEnd = 0;
                }
                if (layoutParams3 != null) {
                    layoutParams3.topToTop = 0;
                }
                if (layoutParams3 != null) {
                    layoutParams3.bottomToBottom = 0;
                }
                if (layoutParams3 != null) {
                    layoutParams3.verticalBias = 0.7f;
                }
            }
            TextView textView9 = (TextView) baseViewHolder.getViewOrNull(ViewIds.tagView);
            if (textView9 != null) {
                // Hidden for every trial card, overriding the tag visibility set above even when a
                // tag exists.
                textView9.setVisibility(8);
            }
            TextView textView10 = (TextView) baseViewHolder.getViewOrNull(ViewIds.oriPriceView);
            if (textView10 != null) {
                textView10.setVisibility(8);
            }
            TextView textView11 = (TextView) baseViewHolder.getViewOrNull(ViewIds.everyPriceView);
            if (textView11 != null) {
                textView11.setVisibility(8);
            }
        } else {
            ConstraintLayout.LayoutParams layoutParams = null;
            GoodsExtra extra5 = vipGoods2.getExtra();
            String tag5 = extra5 == null ? null : extra5.getTag();
            // Only a non-empty tag is made visible here; otherwise the GONE set earlier stays.
            if (tag5 != null && tag5.length() != 0) {
                TextView textView12 = (TextView) baseViewHolder.getViewOrNull(ViewIds.tagView);
                if (textView12 != null) {
                    textView12.setVisibility(0);
                }
            }
            TextView textView13 = (TextView) baseViewHolder.getViewOrNull(ViewIds.oriPriceView);
            if (textView13 != null) {
                textView13.setVisibility(0);
            }
            TextView textView14 = (TextView) baseViewHolder.getViewOrNull(ViewIds.everyPriceView);
            if (textView14 != null) {
                textView14.setVisibility(0);
            }
            TextView textView15 = (TextView) baseViewHolder.getViewOrNull(ViewIds.priceView);
            if (textView15 != null) {
                ViewGroup.LayoutParams layoutParams4 = textView15.getLayoutParams();
                if (layoutParams4 instanceof ConstraintLayout.LayoutParams) {
                    layoutParams = (ConstraintLayout.LayoutParams) layoutParams4;
                }
                if (layoutParams != null) {
                    // Anchors the price's top to the bottom of the goods name view by that view's
                    // id.
                    layoutParams.topToBottom = ViewIds.goodsNameView;
                }
            }
        }
    }
}
