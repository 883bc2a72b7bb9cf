/*
 * Attribute id arrays with index constants; each index is a position inside one of the arrays and
 * must stay below that array's length.
 */
package app.ui.kit.res;

public final class ToastStyleable {

    // SpeedometerView's colours; its value colour sits at indexDuration
    public static final int[] attrIds = app.R.styleable.SpeedometerView;
    /**
     * These are styleable index values, positions within attrIds rather than attribute ids.
     */
    public static final int pointer = app.R.styleable.SpeedometerView_speedometerLabelColor;
    public static final int arcOffset = app.R.styleable.SpeedometerView_speedometerArcColor;
    public static final int tickLength = app.R.styleable.SpeedometerView_speedometerTickColor;

    public static final int[] attrIdsPrimary = new int[]{
            2130970071,
            2130970072,
            2130970073,
            2130970074,
            2130970075,
            2130970076,
            2130970077
    };
    /**
     * Indexes 0 to 6 cover all seven entries of attrIdsPrimary in order.
     */
    public static final int indexGravity = 0;
    public static final int indexLabel = 1;
    public static final int indexColor = 2;
    public static final int indexDuration = 3;
    public static final int indexBackground = 4;
    public static final int indexPadding = 5;
    public static final int indexTextSize = 6;
    public static final int[] attrIdsSecondary = new int[]{
            2130970069,
            2130970070,
            2130970079,
            2130970080,
            2130970081
    };
    /**
     * Indexes 0 to 4 match the five entries of attrIdsSecondary.
     */
    public static final int indexBase = 0;
    public static final int indexHeader = 1;
    public static final int indexBody = 2;
    public static final int indexActionArea = 3;
    public static final int indexBadge = 4;

    public static final int[] attrIdsTertiary = new int[]{
            2130970078,
            2130970082,
            2130970083
    };
    /**
     * indexIcon and indexRoot use positions 0 and 2 of attrIdsTertiary, the same as originX and
     * color, so each pair reads the same attribute.
     */
    public static final int indexIcon = 0;
    public static final int indexRoot = 2;
    /**
     * AngleIndicatorView's attributes, positions in attrIdsTertiary.
     */
    public static final int originX = 0;
    public static final int originY = 1;
    public static final int color = 2;
}
