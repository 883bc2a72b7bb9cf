/*
 * Shows a copy of the header for the topmost visible list row inside a separate container view,
 * and moves that container as the list scrolls. The constructor registers a data observer that
 * clears the cached header position when the data changes, so the next onDrawOver rebinds the
 * header. On each draw, onDrawOver finds the first visible item and asks the HeaderAdapter for
 * that item's header position and view type. It reuses or creates a holder, binds it into the
 * container when the position changes, and then shifts the container so the next header pushes it
 * up. The observer and the drawing code share the same fields.
 */
package app.header.decor.view.sticky;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * 粘性头部效果：把当前分组的头部控件动态附着到容器中，并随列表滚动调整容器的位置
 */
public class StickyHeaderDecoration<VH extends StickyAdapter.StickyViewHolder> extends RecyclerView.ItemDecoration {

    /**
     * Matches the -1 that findFirstVisibleItemPosition returns when no item is visible. The
     * adapter also uses it to mean "no header".
     */
    private static final int UNDEFINED = -1;

    public HeaderAdapter<VH> adapter;
    /**
     * The container is held weakly, and every use checks it for null first.
     */
    public WeakReference<ViewGroup> containerRef;

    /**
     * Adapter position of the header bound into the container. UNDEFINED makes the next draw bind
     * it again.
     */
    public int headerPosition = UNDEFINED;
    public int headerTop = 0;
    /**
     * The holder is reused for every header of the same view type and is replaced only when the
     * type differs.
     */
    public VH headerHolder;

    public StickyHeaderDecoration(ViewGroup headerView, @NonNull HeaderAdapter<VH> headerAdapter) {
        adapter = headerAdapter;

        containerRef = new WeakReference<>(headerView);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                headerPosition = UNDEFINED;
                adapter.invalidate();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                // Only a change covering the bound header invalidates it. The range is
                // [positionStart, positionStart + itemCount), so start 3 with count 2 covers
                // positions 3 and 4.
                if (headerPosition >= positionStart && headerPosition < positionStart + itemCount) {
                    if (headerHolder != null && containerRef.get() != null) {
                        headerPosition = UNDEFINED;
                        adapter.invalidate();
                    }
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // An insert at or before the header shifts its index, so the cached position is no
                // longer valid.
                if (positionStart <= headerPosition) {
                    headerPosition = UNDEFINED;
                    adapter.invalidate();
                }
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                // Only the move's start and end positions are compared with the header position.
                if (fromPosition == headerPosition || toPosition == headerPosition) {
                    headerPosition = UNDEFINED;
                    adapter.invalidate();
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                // A removal at or before the header shifts its position, so the cached index is
                // dropped and the container hidden. The next draw shows it again if a header still
                // applies.
                if (positionStart <= headerPosition) {
                    headerPosition = UNDEFINED;
                    setVisible(false);
                }
            }
        });
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ViewGroup container = containerRef.get();
        if (container == null || parent.getChildCount() == 0) return;
        View topView = null;
        if (parent.getAdapter() == null) return;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Only a LinearLayoutManager is handled. Any other layout manager hides the container.
        if (manager instanceof LinearLayoutManager) {
            int topChildPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            if (topChildPosition == UNDEFINED) {
                setVisible(false);
                return;
            }
            int headerPos = adapter.getHeaderPositionForItem(topChildPosition);
            if (headerPos == UNDEFINED) {
                setVisible(false);
                return;
            }
            int viewType = adapter.getItemViewType(headerPos);
            if (viewType == UNDEFINED) {
                setVisible(false);
                return;
            }
            if (headerHolder == null || headerHolder.getItemViewType() != viewType) {
                headerHolder = createHeaderHolder(parent, headerPos, viewType);
            }

            // Binding happens only when the header position changes, so scrolling within one
            // section never rebinds the header.
            if (headerPosition != headerPos) {
                headerPosition = headerPos;
                attachHeader(container, headerHolder, headerPos);
            }

            setVisible(true);
            // Probes the row under the container's bottom edge at the list's horizontal centre.
            // That row is the one the sticky header overlaps.
            topView = parent.findChildViewUnder(parent.getWidth() / 2, container.getHeight() - 1);
        } else {
            setVisible(false);
            return;
        }
        if (topView == null) {
            headerTop = parent.getTop();
            // offsetTopAndBottom takes a delta, so the current top is subtracted to land the
            // container at headerTop.
            ViewCompat.offsetTopAndBottom(container, headerTop - container.getTop());
        } else {
            // 下一个头部顶到容器底部时，把容器向上推出
            boolean header = adapter.isHeader(parent.getChildAdapterPosition(topView));
            if (header) {
                // For example, with topView.getTop()=30, parent.getTop()=0 and a container height
                // of 50, headerTop is -20, so the container is pushed 20 px above the list's top.
                headerTop = topView.getTop() + parent.getTop() - container.getHeight();
                ViewCompat.offsetTopAndBottom(container, headerTop - container.getTop());
            } else {
                headerTop = parent.getTop();
                ViewCompat.offsetTopAndBottom(container, headerTop - container.getTop());
            }
        }
    }

    public int getHeaderPosition() {
        return headerPosition;
    }

    public final VH createHeaderHolder(RecyclerView parent, int pos, int type) {
        VH holder = adapter.onCreateViewHolder(parent, type);
        // Sets isHeader on the holder so it can be told apart from holders used for list rows.
        holder.isHeader = true;
        return holder;
    }

    public final void attachHeader(ViewGroup container, VH holder, int position) {
        adapter.bindViewHolder(holder, position);
        // Clearing the container first keeps exactly one header view in it.
        container.removeAllViews();
        container.addView(holder.itemView);
    }

    public final void setVisible(boolean visible) {
        ViewGroup container = containerRef.get();
        if (container == null) return;
        // GONE makes the container take no layout space. The adapter is notified on every call,
        // even when visibility is unchanged.
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
        adapter.onHeaderVisibilityChanged(visible);
    }

    public int getHeaderTop() {
        return headerTop;
    }

    /**
     * Lists what the decoration needs from the list adapter: header lookup per item, view types,
     * holder creation and binding, and data-change observation.
     */
    public interface HeaderAdapter<ViewHolder extends StickyAdapter.StickyViewHolder> {

        int getHeaderPositionForItem(int position);

        boolean isHeader(int position);

        int getItemViewType(int position);

        void onHeaderVisibilityChanged(boolean visible);

        ViewHolder onCreateViewHolder(ViewGroup viewGroup, int depth);

        void bindViewHolder(ViewHolder holder, int position);

        void invalidate();

        void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer);
    }

}
