/*
 * Builds a title bar by inflating a layout into itself, finding its left icon, title, right text,
 * right icon and divider children, and then applying the text, colours, icons and divider
 * visibility read from XML attributes. The constructor runs this setup, so the public title and
 * listener setters can rely on the child view fields being set. Text colours missing from the XML
 * fall back to opaque white.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res.AttrIds;
import app.res.LayoutIds;
import app.res.ViewIds;

public class TitleBar extends RelativeLayout {
    public TextView titleView;
    public ImageView leftIcon;
    public View dividerView;
    public TextView rightText;
    public ImageView rightIcon;
    /**
     * Fallback for both text colours; field initializers run right after super() returns, so this
     * is set before init reads it.
     */
    public int defaultTextColor = Color.parseColor("#ffffffff");

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void setLeftIconOnClickListener(OnClickListener onClickListener) {
        leftIcon.setOnClickListener(onClickListener);
    }

    public void setRightIconOnClickListener(OnClickListener onClickListener) {
        rightIcon.setOnClickListener(onClickListener);
    }

    public void setRightTextOnClickListener(OnClickListener onClickListener) {
        rightText.setOnClickListener(onClickListener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Passing this as the parent attaches the inflated views to the bar, and the returned root
        // is the bar itself.
        View root = LayoutInflater.from(context).inflate(LayoutIds.title_bar, this);
        leftIcon = (ImageView) root.findViewById(ViewIds.leftIconId);
        titleView = (TextView) root.findViewById(ViewIds.titleId);
        rightText = (TextView) root.findViewById(ViewIds.rightTextId);
        rightIcon = (ImageView) root.findViewById(ViewIds.rightIconId);
        dividerView = root.findViewById(ViewIds.dividerId);

        TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.TitleBar);
        int leftIconResId = array.getResourceId(AttrIds.leftIconIndex, 0);
        int rightIconResId = array.getResourceId(AttrIds.rightIconIndex, 0);
        String title = array.getString(AttrIds.titleIndex);
        int titleColor = array.getColor(AttrIds.titleColorIndex, defaultTextColor);
        String rightText = array.getString(AttrIds.rightTextIndex);
        int rightTextColor = array.getColor(AttrIds.rightTextColorIndex, defaultTextColor);
        boolean isDividerVisible = array.getBoolean(AttrIds.dividerVisibleIndex, false);
        // Recycled only after every value has been read, since the array must not be used
        // afterwards.
        array.recycle();

        titleView.setText(title);
        titleView.setTextColor(titleColor);
        // The local rightText shadows the field, so this. is needed to reach the view.
        this.rightText.setText(rightText);
        this.rightText.setTextColor(rightTextColor);
        // Zero means the attribute was absent, and whatever the layout set for the left icon is
        // kept.
        if (leftIconResId != 0) {
            leftIcon.setImageResource(leftIconResId);
        }
        rightIcon.setImageResource(rightIconResId);
        // The divider is hidden with GONE, taking no space, unless the attribute is true.
        dividerView.setVisibility(isDividerVisible ? VISIBLE : GONE);
    }

}
