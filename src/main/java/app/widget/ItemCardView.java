/*
 * Card widget that inflates an item layout, reads an image, title, description, button text, two
 * backgrounds and a button text color from XML attributes, and writes them into child views. The
 * constructor first reads every attribute into fields, then applyAttributes copies them out. Every
 * child lookup goes through findCachedView, which keeps the views it finds in viewCache. The
 * public setters replace the button background or the styled text after construction, using the
 * same cached lookups.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.params.keys.StringDecoder;
import app.res.AttrIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemCardView extends FrameLayout {
    public Map<Integer, View> viewCache;
    public int imageRes;
    public String titleText = "";
    public String descText = "";
    public String btnText = "";
    @DrawableRes
    public int btnBackgroundRes;

    @DrawableRes
    public int containerBackgroundRes;

    @ColorInt
    public int btnTextColor;

    public ItemCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ItemCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The cache is created before applyAttributes runs, because findCachedView uses the map
        // without a null check.
        viewCache = new LinkedHashMap<Integer, View>();
        // 加载布局
        inflate(context, LayoutIds.itemCardLayout, this);

        // 获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.itemCardStyleable);
        // getString returns null for an absent attribute; turning it into "" lets applyAttributes
        // call length() safely, and an empty value leaves the layout's own text in place.
        titleText = a.getString(AttrIds.attrTitle);
        titleText = titleText == null ? "" : titleText;

        descText = a.getString(AttrIds.attrDesc);
        descText = descText != null ? descText : "";

        btnText = a.getString(AttrIds.attrBtnText);
        btnText = btnText != null ? btnText : "";

        // An unset attribute falls back to the DrawableIds default instead of 0, so the non-zero
        // checks in applyAttributes see that default.
        btnBackgroundRes = a.getResourceId(AttrIds.attrBtnBackground, DrawableIds.noBtnBackground);

        // The container background is read from the attrLabelHeight index.
        containerBackgroundRes = a.getResourceId(AttrIds.attrLabelHeight, DrawableIds.noContainerBackground);

        // A resolved color of 0 makes applyAttributes skip the button text color.
        btnTextColor = a.getColor(AttrIds.attrAlpha, Color.parseColor(StringDecoder.decode("")));

        imageRes = a.getResourceId(AttrIds.attrImage, DrawableIds.backupHostDrawable);

        // All values must be read before recycle, because the TypedArray must not be used after
        // it.
        a.recycle();

        // This runs after inflate, so the child views already exist.
        applyAttributes();
    }

    // 应用属性到布局
    public final void applyAttributes() {
        // Each block writes one field only when it holds a value: a non-zero id or color, or a
        // non-empty string. Otherwise the layout's own value stays. If a child view is missing,
        // its block does nothing.
        if (imageRes != 0) {
            ImageView itemImageView = (ImageView) findCachedView(ViewIds.itemImage);
            if (itemImageView != null) {
                itemImageView.setImageResource(imageRes);
            }
        }

        if (titleText.length() > 0) {
            TextView title = (TextView) findCachedView(ViewIds.itemTaskTitle);
            if (title != null) {
                title.setText(titleText);
            }
        }


        if (descText.length() > 0) {
            TextView desc = (TextView) findCachedView(ViewIds.itemTaskDesc);
            if (desc != null) {
                desc.setText(descText);
            }
        }
        if (btnText.length() > 0) {
            TextView btn = (TextView) findCachedView(ViewIds.itemBtn);
            if (btn != null) {
                btn.setText(btnText);

            }
        }
        // The button background and button text color blocks target the same itemBtn view as the
        // button text; findCachedView returns the same cached instance each time.
        if (btnBackgroundRes != 0) {
            TextView itemBtnVG = (TextView) findCachedView(ViewIds.itemBtn);
            if (itemBtnVG != null) {
                // 通过 ContextCompat 加载背景
                itemBtnVG.setBackground(ContextCompat.getDrawable(getContext(), btnBackgroundRes));
            }
        }
        if (containerBackgroundRes != 0) {
            ConstraintLayout container = (ConstraintLayout) findCachedView(ViewIds.itemContainer);
            if (container != null) {
                container.setBackground(ContextCompat.getDrawable(getContext(), containerBackgroundRes));
            }
        }

        // The color is a packed ARGB int, so fully transparent black (0) cannot be applied here.
        if (btnTextColor != 0) {
            TextView itemBtnVG = (TextView) findCachedView(ViewIds.itemBtn);
            if (itemBtnVG != null) {
                itemBtnVG.setTextColor(btnTextColor);
            }
        }
    }

    /**
     * Looks in viewCache first, then falls back to findViewById and caches a hit. A miss is not
     * cached, so the next call with the same id searches the view tree again.
     */
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(Integer.valueOf(i), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * The drawable is resolved here; if the id yields null, the current background stays.
     */
    public final void setItemBtnBackground(@DrawableRes int drawableRes) {
        // 获取通过资源 ID 加载的 Drawable
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableRes);
        if (drawable != null) {
            TextView itemBtnVG = (TextView) findCachedView(ViewIds.itemBtn);
            if (itemBtnVG != null) {
                itemBtnVG.setBackground(drawable);
            }
        }
    }

    /**
     * This setter and the two below ignore null and keep the existing text. They pass the
     * SpannableString directly, so its spans carry into the TextView.
     */
    public final void setItemBtnText(SpannableString spannableString) {
        if (spannableString != null) {
            TextView itemBtnVG = (TextView) findCachedView(ViewIds.itemBtn);
            if (itemBtnVG != null) {
                itemBtnVG.setText(spannableString);
            }
        }
    }

    public final void setItemtaskDesc(SpannableString spannableString) {
        if (spannableString != null) {
            TextView itemTaskDescVG = (TextView) findCachedView(ViewIds.itemTaskDesc);
            if (itemTaskDescVG != null) {
                itemTaskDescVG.setText(spannableString);
            }
        }
    }

    public final void setItemtaskTitle(SpannableString spannableString) {
        if (spannableString != null) {
            TextView itemTaskTitleVG = (TextView) findCachedView(ViewIds.itemTaskTitle);
            if (itemTaskTitleVG != null) {
                itemTaskTitleVG.setText(spannableString);
            }
        }
    }
}
