/*
 * Builds a horizontal row of tabs from a TabItem array and keeps one tab highlighted. setItems or
 * setItemsNoText inflates one child view per item, and setupClickListeners then gives each child a
 * click handler tied to its position and paints the current tab. A click goes through selectTab,
 * which notifies selectedTabListener before setCurrentItem repaints the old and new tabs through
 * updateTabs. currentItem, items and the child views share index positions, so child i is expected
 * to show items[i].
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;

import java.util.Iterator;
import java.util.LinkedHashMap;

import app.res.LayoutIds;
import app.res.ViewIds;
import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 多tab的菜单栏
 */
public final class TabBarView extends LinearLayout {

    /**
     * Index of the highlighted tab, valid in both items and the child list; it is reset to 0 when
     * a new array is too short for it.
     */
    public int currentItem;

    public OnTabSelectedListener selectedTabListener;

    /**
     * Null until setItems or setItemsNoText is called; while it is null, updateTabs does nothing.
     */
    public TabItem[] items;

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    /**
     * Holds resource ids: icon and selectedIcon are drawables, color and selectedColor are color
     * resources resolved with ContextCompat.getColor, and text is a string resource given to
     * TextView.setText(int).
     */
    public static final class TabItem {
        public final int icon;
        public final int selectedIcon;
        public final int color;
        public final int selectedColor;
        public final int text;

        public TabItem(int icon, int selectedIcon, int color, int selectedColor, int text) {
            this.icon = icon;
            this.selectedIcon = selectedIcon;
            this.color = color;
            this.selectedColor = selectedColor;
            this.text = text;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TabItem)) {
                return false;
            }
            TabItem other = (TabItem) o;
            if (icon != other.icon) {
                return false;
            }
            if (selectedIcon != other.selectedIcon) {
                return false;
            }
            if (color != other.color) {
                return false;
            }
            if (selectedColor != other.selectedColor) {
                return false;
            }
            return text == other.text;
        }

        /**
         * Combines all five fields with the multiplier 31, the same fields that equals compares,
         * so equal items produce equal hashes.
         */
        @Override
        public int hashCode() {
            return (((icon * 31 + selectedIcon) * 31 + color) * 31
                    + selectedColor) * 31 + text;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("")
                    + icon
                    + StringDecoder.decode("")
                    + selectedIcon
                    + StringDecoder.decode("")
                    + color
                    + StringDecoder.decode("")
                    + selectedColor + StringDecoder.decode("")
                    + text + ")";
        }

        public int getText() {
            return text;
        }

        public int getIcon() {
            return icon;
        }

        public int getSelectedIcon() {
            return selectedIcon;
        }

        public int getSelectedColor() {
            return selectedColor;
        }

        public int getColor() {
            return color;
        }
    }

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        new LinkedHashMap();
    }

    public final OnTabSelectedListener getSelectedTabListener() {
        return this.selectedTabListener;
    }

    /**
     * Replaces every child with one inflated view per item, showing its normal icon, text and
     * color; setupClickListeners applies the highlight afterwards. currentItem is clamped first so
     * updateTabs cannot index past the new array: for example, currentItem 3 with a 2-item array
     * becomes 0.
     */
    public final void setItems(TabItem[] items2) {
        Intrinsics.checkNotNullParameter(items2, StringDecoder.decode(""));
        this.items = items2;
        if (this.currentItem >= items2.length) this.currentItem = 0;
        removeAllViews();
        for (TabItem tabItem : items2) {
            // Inflated with attachToRoot false and then added with addView, so each tab becomes a
            // direct child in item order.
            View itemView = LayoutInflater.from(getContext()).inflate(LayoutIds.layoutSplash, this, false);
            ImageView im = (ImageView) itemView.findViewById(ViewIds.tabIcon);
            TextView tv = (TextView) itemView.findViewById(ViewIds.tabText);
            im.setImageResource(tabItem.getIcon());
            tv.setText(tabItem.getText());
            tv.setTextColor(ContextCompat.getColor(getContext(), tabItem.getColor()));
            addView(itemView);
        }
        setupClickListeners();
    }

    /**
     * Same flow as setItems, but with an icon-only layout, so no text or color is set here.
     */
    public final void setItemsNoText(TabItem[] items2) {
        Intrinsics.checkNotNullParameter(items2, StringDecoder.decode(""));
        this.items = items2;
        if (this.currentItem >= items2.length) this.currentItem = 0;
        removeAllViews();
        for (TabItem tabItem : items2) {
            View itemView = LayoutInflater.from(getContext()).inflate(LayoutIds.layoutTabItemNoText, this, false);
            ImageView im = (ImageView) itemView.findViewById(ViewIds.tabIcon);
            im.setImageResource(tabItem.getIcon());
            addView(itemView);
        }
        setupClickListeners();
    }

    /**
     * Each lambda captures its own copy of the index, so tapping the third child selects index 2.
     * This runs after the items change and from onFinishInflate.
     */
    public final void setupClickListeners() {
        int index = 0;
        Iterator<View> it = ViewGroupKt.getChildren(this).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            int clickedIndex = index;
            ((View) next).setOnClickListener(view -> onTabClick(this, clickedIndex, view));
            index++;
        }
        // With index equal to currentItem, updateTabs only paints the current tab as selected and
        // reverts nothing.
        updateTabs(this.currentItem);
    }

    public static final void onTabClick(TabBarView tabBarView, int index, View view) {
        Intrinsics.checkNotNullParameter(tabBarView, StringDecoder.decode(""));
        tabBarView.selectTab(index);
    }

    /**
     * The listener receives the new index while currentItem still holds the old one, and it is
     * also called when the same tab is tapped again.
     */
    public final void selectTab(int index) {
        OnTabSelectedListener onTabSelectedListener = this.selectedTabListener;
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(index);
        }
        setCurrentItem(index);
    }

    public final int getCurrentItem() {
        return this.currentItem;
    }

    /**
     * updateTabs must run before currentItem is assigned, because it reads currentItem as the tab
     * to revert; if the two lines were swapped, the old tab would keep its highlight.
     */
    public final void setCurrentItem(int index) {
        updateTabs(index);
        this.currentItem = index;
    }

    public final void setSelectedTabListener(OnTabSelectedListener selectedTabListener) {
        this.selectedTabListener = selectedTabListener;
    }

    /**
     * Gives click handlers to tabs declared as XML children; with items still null, updateTabs
     * changes nothing at this point.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setupClickListeners();
    }

    /**
     * Reverts the tab at currentItem to its normal icon and color, and gives the tab at index its
     * selected icon and color. Each tab view must be a ViewGroup with an ImageView at child 0 and
     * a TextView at child 1; if either tab view or either child is missing, a NullPointerException
     * is thrown. Example: currentItem 0 and index 2 repaint tab 0 with items[0].icon and tab 2
     * with items[2].selectedIcon.
     */
    public final void updateTabs(int index) {
        if (this.items != null && getChildCount() != 0) {
            View it2 = getChildAt(this.currentItem);
            if (it2 != null) {
                ViewGroup tabView = (ViewGroup) it2;
                View childAt = tabView.getChildAt(0);
                if (childAt != null) {
                    ImageView ivUnselected = (ImageView) childAt;
                    View childAt2 = tabView.getChildAt(1);
                    if (childAt2 != null) {
                        TextView tvUnselected = (TextView) childAt2;
                        View it3 = getChildAt(index);
                        if (it3 != null) {
                            ViewGroup selectedTabView = (ViewGroup) it3;
                            View childAt3 = selectedTabView.getChildAt(0);
                            if (childAt3 != null) {
                                ImageView ivSelected = (ImageView) childAt3;
                                View childAt4 = selectedTabView.getChildAt(1);
                                if (childAt4 != null) {
                                    TextView tvSelected = (TextView) childAt4;
                                    // Skipped when the same tab is selected again, so that tab is
                                    // not reverted before being repainted as selected.
                                    if (index != this.currentItem) {
                                        TabItem[] tabItemArr = this.items;
                                        Intrinsics.checkNotNull(tabItemArr);
                                        TabItem unselectedItem = tabItemArr[this.currentItem];
                                        ivUnselected.setImageResource(unselectedItem.getIcon());
                                        tvUnselected.setTextColor(ContextCompat.getColor(getContext(), unselectedItem.getColor()));
                                    }
                                    TabItem[] tabItemArr2 = this.items;
                                    Intrinsics.checkNotNull(tabItemArr2);
                                    TabItem selectedItem = tabItemArr2[index];
                                    ivSelected.setImageResource(selectedItem.getSelectedIcon());
                                    tvSelected.setTextColor(ContextCompat.getColor(getContext(), selectedItem.getSelectedColor()));
                                    return;
                                }
                                throw new NullPointerException(StringDecoder.decode(""));
                            }
                            throw new NullPointerException(StringDecoder.decode(""));
                        }
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                throw new NullPointerException(StringDecoder.decode(""));
            }
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }
}
