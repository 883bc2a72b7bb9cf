/*
 * Builds a drop-down popup that shows a ListView of strings. The constructor inflates the layout,
 * binds an inner adapter that reads the outer items list through the static accessors, and wraps
 * the layout in a PopupWindow. Callers add strings with addItems, register a click listener, and
 * then call show with an anchor view; dismiss closes the popup.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import app.res.LayoutIds;
import app.res.ViewIds;
import app.ui.lazy.BufferPool;

public class ListPopup {
    public Context context;
    public ListView listView;
    public ArrayList<String> items;

    public PopupWindow popupWindow;

    public ListPopup(Context context) {
        this.context = context;
        this.items = new ArrayList<>(5);

        View layout = LayoutInflater.from(context).inflate(LayoutIds.popupLayout, null);
        listView = (ListView) layout.findViewById(ViewIds.listViewId);

        ListPopup.ItemAdapter adapter = new ListPopup.ItemAdapter();
        listView.setAdapter(adapter);
        listView.setFocusableInTouchMode(true);
        listView.setFocusable(true);

        popupWindow = new PopupWindow(layout, 100, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The window this instance keeps is the one built next, with its width taken in pixels
        // from the popupWidth dimension and its height wrapping the list content.
        int width = context.getResources().getDimensionPixelSize(BufferPool.popupWidth);
        popupWindow = new PopupWindow(layout, width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable is set so that the outside-touch dismissal enabled in show takes
        // effect.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public final class ItemAdapter extends BaseAdapter {

        public final class Holder {
            public TextView textView;
        }

        @Override
        public int getCount() {
            return getItems(ListPopup.this).size();
        }

        @Override
        public Object getItem(int position) {
            return ListPopup.getItems(ListPopup.this).get(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        /**
         * Rows are recycled: a new row is inflated only when convertView is null, and its Holder
         * is stored as the view tag so that later reuse skips findViewById.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ListPopup.ItemAdapter.Holder holder;

            if (convertView == null) {

                convertView = LayoutInflater.from(ListPopup.getContext(ListPopup.this)).inflate(LayoutIds.itemLayout, null);
                holder = new ListPopup.ItemAdapter.Holder();

                convertView.setTag(holder);
                holder.textView = (TextView) convertView.findViewById(ViewIds.resourceId05);
            } else {
                holder = (ListPopup.ItemAdapter.Holder) convertView.getTag();
            }

            // The text comes straight from items at this position, the same list that getCount
            // measures.
            holder.textView.setText((CharSequence) ListPopup.getItems(ListPopup.this).get(position));
            return convertView;
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void show(View anchorView) {
        // The popup opens 10 px to the right of the anchor's left edge and is shifted down by the
        // dropDownOffset dimension.
        popupWindow.showAsDropDown(anchorView, 10, context.getResources().getDimensionPixelSize(BufferPool.dropDownOffset));

        // Focusable and outside-touchable are set after showing, so update() is needed to apply
        // them to the window that is already visible.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * Strings are appended in array order, duplicates are kept, and an empty array adds nothing.
     */
    public void addItems(String[] operations) {
        for (String operation : operations) {
            items.add(operation);
        }
    }

    /**
     * These static accessors let the inner adapter read the outer instance's items and context.
     */
    public static ArrayList getItems(ListPopup $this) {
        return $this.items;
    }

    public static Context getContext(ListPopup $this) {
        return $this.context;
    }
}
