package app.header.decor.view.sticky;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holders of a list with sticky group headers (StickyHeaderDecoration).
 */
public final class StickyAdapter {

    public abstract static class StickyViewHolder extends RecyclerView.ViewHolder {
        // Set on the copy the decoration pins above the list
        public boolean isHeader;

        public StickyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
