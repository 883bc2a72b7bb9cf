/*
 * Shows a list of CameraRequest items in a two-column RecyclerView grid with 8dp spacing, and
 * reports a tap as the tapped item's CameraConfig. The constructor inflates the layout and wires
 * the RecyclerView once. After that, setNewDataList and setOnItemClickListener both act on the
 * same lazily created AppContext adapter. View lookups go through findCachedViewById, which keeps
 * findViewById results in viewCache.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldeza.bridge.home.CameraConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.res.LayoutIds;
import app.res.ViewIds;
import app.core.base.ui.adapter.AppContext;
import app.ui.pager.GridSpacingItemDecoration;
import app.analytics.params.keys.StringDecoder;
import app.ui.kit.res.ToastCompat;
import app.camera.result.config.CameraRequest;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 菜单列表视图
 */
public final class MenuGridView extends FrameLayout {

    /**
     * Maps view ids to views already found in this layout; it is created in the three-argument
     * constructor before setupViews runs, because findCachedViewById reads it.
     */
    public Map<Integer, View> viewCache;

    /**
     * Built on the first getValue call, so setupViews, setNewDataList and setOnItemClickListener
     * all share one AppContext instance.
     */
    public final Lazy gridViewAdapterLazy = LazyKt.lazy(AppContext::new);

    private final AppContext getGridViewAdapter() {
        return (AppContext) gridViewAdapterLazy.getValue();
    }

    /**
     * Turns an adapter click into the caller's callback: the item at position is passed on as its
     * CameraConfig only when it is a CameraRequest, and any other item, including null, is dropped
     * without calling listener.
     */
    public static final void onItemClick(Function1 listener, BaseQuickAdapter adapter, View view, int position) {
        Object obj;
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        Object item = adapter.getItem(position);
        if (item instanceof CameraRequest) {
            obj = (CameraRequest) item;
        } else {
            obj = null;
        }
        if (obj != null) {
            CameraConfig record = ((CameraRequest) obj).getConfig();
            listener.invoke(record);
        }
        return;
    }

    public final void setNewDataList(ArrayList<CameraRequest> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        getGridViewAdapter().setList(list);
    }

    public final void setOnItemClickListener(Function1<? super CameraConfig, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        // Wraps listener so that the adapter's (adapter, view, position) callback is converted by
        // onItemClick before listener sees it.
        getGridViewAdapter().setOnItemClickListener((adapter, view, position) -> onItemClick(listener, adapter, view, position));
    }

    public MenuGridView(Context context, AttributeSet attrs) {

        this(context, attrs, -1);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

    }

    public MenuGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.viewCache = new LinkedHashMap();
        setupViews();
    }

    /**
     * Returns the cached view for id i, or else looks it up with findViewById and caches it; a
     * missing view returns null and is not cached, so a later call searches again.
     */
    public View findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = (View) map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = findViewById(i);
            if (view2 != null) {
                map.put(Integer.valueOf(i), view2);
                view = view2;
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Runs from the constructor, so viewCache must already exist. The layout is inflated into this
     * view itself, and each step below runs only if the recyclerView id is found; every lookup
     * after the first is served from viewCache.
     */
    public final void setupViews() {
        View.inflate(getContext(), LayoutIds.layoutDialogAlt, this);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recyclerView);
        if (recyclerView != null) {
            // Two columns, the same count that is passed to GridSpacingItemDecoration below.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(ViewIds.recyclerView);
        if (recyclerView2 != null) {
            recyclerView2.addItemDecoration(new GridSpacingItemDecoration(2, ToastCompat.dp(getContext(), 8), ToastCompat.dp(getContext(), 8), true));
        }
        RecyclerView recyclerView3 = (RecyclerView) findCachedViewById(ViewIds.recyclerView);
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(getGridViewAdapter());
        }
        RecyclerView recyclerView4 = (RecyclerView) findCachedViewById(ViewIds.recyclerView);
        if (recyclerView4 != null) {
            recyclerView4.setNestedScrollingEnabled(false);
        }
    }

}
