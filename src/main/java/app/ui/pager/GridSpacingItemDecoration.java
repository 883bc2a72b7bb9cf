/*
 * Insets grid items so that the horizontal spacing is split by column and each row gets
 * verticalSpacing on top.
 */
package app.ui.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public final int spanCount;
    public final boolean includeEdge;
    public final int verticalSpacing;

    public GridSpacingItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.spacing = horizontalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // With spanCount 3 and spacing 30, columns get left/right 0/20, 10/10 and 20/0, so each
        // gap between neighbours sums to 30 and the outer edges get none.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // includeEdge only affects the top inset. Without it the first row, positions below
        // spanCount, gets no top inset.
        if (includeEdge || position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
