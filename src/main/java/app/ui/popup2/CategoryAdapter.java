/*
 * Renders each category title as a section whose body is a three-column photo grid. The adapter
 * holds a map from category name to photo strings. For each bound title, convert copies the
 * matching list into a new PhotoAdapter and attaches it to the row's nested RecyclerView.
 */
package app.ui.popup2;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.res.ViewIds;
import app.res.LayoutIds;
import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CategoryAdapter(HashMap<String, List<String>> hashMap) {
        super(LayoutIds.categoryLayout);
        Intrinsics.checkNotNullParameter(hashMap, StringDecoder.decode("GFQy"));
        this.categoryMap = hashMap;
    }

    /**
     * Keys are compared with the titles in the adapter's list, so a title with no matching key
     * renders an empty grid.
     */
    public final HashMap<String, List<String>> categoryMap;

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, String str) {
        String str2 = str;
        Intrinsics.checkNotNullParameter(baseViewHolder, StringDecoder.decode("HVouVxBH"));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode("HEEnXg=="));
        TextView textView = (TextView) baseViewHolder.getViewOrNull(ViewIds.titleView);
        if (textView != null) {
            textView.setText(str2);
        }
        ArrayList arrayList = new ArrayList();
        // Scans every entry rather than calling get. HashMap keys are unique, so at most one list
        // is copied; title "A" with map {A=[u1,u2]} yields [u1,u2].
        for (Map.Entry<String, List<String>> entry : this.categoryMap.entrySet()) {
            if (entry.getKey().equals(str2)) {
                arrayList.addAll(entry.getValue());
            }
        }
        // A new layout manager and a new adapter are built on every bind, so a recycled row does
        // not keep the previous category's photos.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getViewOrNull(ViewIds.recyclerView);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        PhotoAdapter photoAdapter = new PhotoAdapter();
        photoAdapter.setList(arrayList);
        RecyclerView recyclerView2 = (RecyclerView) baseViewHolder.getViewOrNull(ViewIds.recyclerView);
        if (recyclerView2 == null) {
            return;
        }
        recyclerView2.setAdapter(photoAdapter);
    }
}
