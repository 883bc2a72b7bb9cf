/*
 * Keeps drawable resource IDs in one holder: two fixed literal values, and six read from
 * R.drawable for the focus on and off backgrounds, a photo placeholder, and the item card's
 * button, card and image drawables.
 */
package app.res;

public final class DrawableIds {
    public static final int CHAIN_ALT_MASK = 2131231516;
    public static final int CHAIN_MASK = 2131231517;
    public static final int focusedBackground = app.R.drawable.uikit_focus_on;
    public static final int unfocusedBackground = app.R.drawable.uikit_focus_off;
    public static final int placeholderIcon = app.R.drawable.uikit_photo_placeholder;
    public static final int noBtnBackground = app.R.drawable.uikit_item_btn_bg;
    public static final int noContainerBackground = app.R.drawable.uikit_item_card_bg;
    public static final int backupHostDrawable = app.R.drawable.uikit_item_image;

}
