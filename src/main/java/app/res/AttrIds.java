/*
 * Collects styleable attribute arrays and, beside each, the positions of single attributes within
 * it, so callers can read layout attributes through one class. Each int[] is what gets passed when
 * obtaining styled attributes, and each int index that follows it is a slot in the TypedArray that
 * call returns, so an index is only meaningful with its own array.
 */
package app.res;

public final class AttrIds {
    /**
     * Used with the five radius indices below: one shared radius and one for each corner.
     */
    public static final int[] roundedImageView = app.R.styleable.RoundedImageView;
    public static final int roundedImageViewRadius = app.R.styleable.RoundedImageView_radius;
    public static final int roundedImageViewLeftTopRadius = app.R.styleable.RoundedImageView_leftTopRadius;
    public static final int roundedImageViewRightTopRadius = app.R.styleable.RoundedImageView_rightTopRadius;
    public static final int roundedImageViewLeftBottomRadius = app.R.styleable.RoundedImageView_leftBottomRadius;
    public static final int roundedImageViewRightBottomRadius = app.R.styleable.RoundedImageView_rightBottomRadius;
    /**
     * Paired with the seven TitleBar indices that follow, which cover the two icons, the title
     * text and its colour, the right text and its colour, and divider visibility.
     */
    public static final int[] TitleBar = app.R.styleable.TitleBar;
    public static final int leftIconIndex = app.R.styleable.TitleBar_leftIcon;
    public static final int rightIconIndex = app.R.styleable.TitleBar_rightIcon;
    public static final int titleIndex = app.R.styleable.TitleBar_title;
    public static final int titleColorIndex = app.R.styleable.TitleBar_titleColor;
    public static final int rightTextIndex = app.R.styleable.TitleBar_rightText;
    public static final int rightTextColorIndex = app.R.styleable.TitleBar_rightTextColor;
    public static final int dividerVisibleIndex = app.R.styleable.TitleBar_dividerVisible;
    /**
     * Paired with the seven ItemCardView indices that follow, all read from the same TypedArray.
     */
    public static final int[] itemCardStyleable = app.R.styleable.ItemCardView;
    public static final int attrTitle = app.R.styleable.ItemCardView_itemTitle;
    public static final int attrDesc = app.R.styleable.ItemCardView_itemDesc;
    public static final int attrBtnText = app.R.styleable.ItemCardView_itemBtnText;
    public static final int attrBtnBackground = app.R.styleable.ItemCardView_itemBtnBackground;
    public static final int attrLabelHeight = app.R.styleable.ItemCardView_itemContainerBackground;
    public static final int attrAlpha = app.R.styleable.ItemCardView_itemBtnTextColor;
    public static final int attrImage = app.R.styleable.ItemCardView_itemImage;
    /**
     * Literal attribute IDs whose order matters, because APP_ICON_INDEX_0 to APP_ICON_INDEX_12
     * address the 13 slots of this array by position.
     */
    public static final int[] appIcon = new int[]{2130968911, 2130969269, 2130969270, 2130969438, 2130969439,
            2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969995};
    /**
     * Five literal IDs, addressed by position through COLOR_VIEW_INDEX_0 to COLOR_VIEW_INDEX_4.
     */
    public static final int[] colorView = new int[]{2130968798, 2130968799, 2130968800, 2130968801, 2130968802};

    // Indices into appIcon
    public static final int APP_ICON_INDEX_0 = 0;
    public static final int APP_ICON_INDEX_1 = 1;
    public static final int APP_ICON_INDEX_2 = 2;
    public static final int APP_ICON_INDEX_3 = 3;
    public static final int APP_ICON_INDEX_4 = 4;
    public static final int APP_ICON_INDEX_5 = 5;
    public static final int APP_ICON_INDEX_6 = 6;
    public static final int APP_ICON_INDEX_7 = 7;
    public static final int APP_ICON_INDEX_8 = 8;
    public static final int APP_ICON_INDEX_9 = 9;
    public static final int APP_ICON_INDEX_10 = 10;
    public static final int APP_ICON_INDEX_11 = 11;
    public static final int APP_ICON_INDEX_12 = 12;

    // Indices into colorView
    public static final int COLOR_VIEW_INDEX_0 = 0;
    public static final int COLOR_VIEW_INDEX_1 = 1;
    public static final int COLOR_VIEW_INDEX_2 = 2;
    public static final int COLOR_VIEW_INDEX_3 = 3;
    public static final int COLOR_VIEW_INDEX_4 = 4;
}
