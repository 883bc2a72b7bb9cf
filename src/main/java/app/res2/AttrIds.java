/*
 * Holds two arrays of attribute resource ids and named int positions into them. Each constant is
 * only an index, so it is meaningful only together with the set it is used against.
 */
package app.res2;

/**
 * Android资源属性ID
 */
public final class AttrIds {

    /**
     * Nine entries, so only indices 0 to 8 are in range for this set.
     */
    public static final int[] attrsSet1 = {2130970057, 2130970058, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 2130970064, 2130970065};  // 属性集合1

    /**
     * Nineteen entries, so indices 0 to 18 are in range, with attrOffset (18) as the last.
     */
    public static final int[] attrsSet2 = {2130970208, 2130970213, 2130970215, 2130970216, 2130970217, 2130970218, 2130970219, 2130970220, 2130970221, 2130970222, 2130970223, 2130970225, 2130970227, 2130970228, 2130970229, 2130970230, 2130970231, 2130970232, 2130970233};  // 属性集合2

    public static final int attrDrawable = 0;

    public static final int attrStroke = 1;

    public static final int attrIconSize = 2;

    public static final int attrLabelHeight = 3;

    public static final int attrHeight = 4;

    public static final int attrWidth = 5;

    public static final int attrColor = 6;

    /**
     * Several names share an index, e.g. attrColor and attrBackground are both 6, so they read the
     * same slot.
     */
    public static final int attrBackground = 6;

    public static final int attrIcon = 7;

    public static final int attrShadow = 8;

    public static final int attrTint = 9;

    public static final int attrPadding = 10;

    public static final int attrTextSize = 11;

    public static final int attrRadius = 12;

    public static final int attrSpacing = 13;

    public static final int attrScale = 14;

    public static final int attrGravity = 15;

    public static final int attrElevation = 16;

    public static final int attrMargin = 17;

    public static final int attrOffset = 18;

    public static final int attrVisible = 1;

    public static final int attrCornerRadius = 4;

    public static final int attrBorderWidth = 3;

    public static final int attrLineHeight = 5;

    public static final int attrEnabled = 0;

    public static final int attrAlpha = 2;

}
