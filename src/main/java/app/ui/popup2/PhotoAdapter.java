/*
 * Binds each string in the list to an image cell. The string is parsed as a URI, and Glide loads
 * it into the cell's ImageView, using one drawable as both placeholder and error image.
 */
package app.ui.popup2;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.Glide;
import app.res.DrawableIds;
import app.res.ViewIds;
import app.res.LayoutIds;
import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PhotoAdapter() {
        super(LayoutIds.photoItem);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, String str) {
        String str2 = str;
        Intrinsics.checkNotNullParameter(baseViewHolder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        try {
            if ((str2.length() == 0 ? 1 : 0) == 0) {
                ImageView imageView = (ImageView) baseViewHolder.getViewOrNull(ViewIds.imageView);
                Uri parse = Uri.parse(str2);
                if (imageView != null) {
                    Glide.with(baseViewHolder.itemView.getContext()).load(parse).placeholder(DrawableIds.placeholderIcon).error(DrawableIds.placeholderIcon).into(imageView);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
