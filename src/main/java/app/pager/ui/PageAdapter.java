/*
 * Fills each pager item with an image and a title. The item value is a drawable resource id for
 * the image, while the title is taken from the titles list at the holder's adapter position, so
 * the titles must line up index by index with the item list.
 */
package app.pager.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.params.keys.StringDecoder;

/** Binds an image and a title to each pager item. */
public final class PageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
	public final ArrayList<String> titles;

	public PageAdapter(ArrayList<String> titles) {
		super(LayoutIds.itemLayout, null);
		Intrinsics.checkNotNullParameter(titles, StringDecoder.decode(""));
		this.titles = titles;
	}

	@Override
	public void convert(BaseViewHolder holder, Integer item) {
		// Unboxes the item, so a null entry in the list throws here.
		convertItem(holder, item.intValue());
	}

	public void convertItem(BaseViewHolder holder, int item) {
		Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
		ImageView imageView = (ImageView) holder.getViewOrNull(ViewIds.imageId);
		// A view missing from the item layout is skipped rather than failing.
		if (imageView != null) {
			imageView.setImageResource(item);
		}

		TextView textView = (TextView) holder.getViewOrNull(ViewIds.textId);
		if (textView != null) {
			// The index is the adapter position, not the item; a position beyond the end of titles
			// throws IndexOutOfBoundsException.
			textView.setText(titles.get(holder.getAdapterPosition()));
		}
	}

}
