package app.resources.generated.values;

import app.R;

/**
 * The title bar's attributes (declare-styleable TitleBar) and their positions.
 */
public final class Styleables {
    public static final int[] TitleBar = R.styleable.TitleBar;
    public static final int leftIconIndex = R.styleable.TitleBar_leftIcon;
    public static final int rightIconIndex = R.styleable.TitleBar_rightIcon;
    public static final int titleIndex = R.styleable.TitleBar_titleText;
    public static final int titleColorIndex = R.styleable.TitleBar_titleColor;
    public static final int rightTextIndex = R.styleable.TitleBar_rightText;
    public static final int rightTextColorIndex = R.styleable.TitleBar_rightTextColor;
    public static final int dividerVisibleIndex = R.styleable.TitleBar_dividerVisible;
}
