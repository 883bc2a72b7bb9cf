/*
 * Keeps layout resource IDs in one holder so callers inflate layouts through these names; six are
 * fixed literals and the rest are read from R.layout.
 */
package app.res;

public final class LayoutIds {
    /**
     * The literal IDs form two families, DIALOG and SECTION, and each has a plain, an ALT and an
     * EXTRA frame.
     */
    public static final int DIALOG_ALT_FRAME = 2131492910;
    public static final int DIALOG_FRAME = 2131492911;
    public static final int DIALOG_EXTRA_FRAME = 2131492905;
    public static final int SECTION_ALT_FRAME = 2131492908;
    public static final int SECTION_FRAME = 2131492909;
    public static final int SECTION_EXTRA_FRAME = 2131492906;
    /**
     * From here on each value resolves through R.layout, so it follows the generated resource
     * table.
     */
    public static final int LOADING_DIALOG = app.R.layout.loading_dialog;
    public static final int layoutDialogAlt = app.R.layout.menu_grid_view;
    public static final int layoutFocusHint = app.R.layout.focus_hint;
    public static final int title_bar = app.R.layout.title_bar;
    public static final int popupLayout = app.R.layout.uikit_list_popup;
    public static final int itemLayout = app.R.layout.uikit_list_popup_item;
    public static final int photoItem = app.R.layout.uikit_photo_item;
    public static final int categoryLayout = app.R.layout.uikit_category_item;
    public static final int layoutAgreement = app.R.layout.uikit_agreement;
    public static final int copyPopupLayout = app.R.layout.uikit_copy_popup;
    public static final int lottieDialog = app.R.layout.uikit_lottie_dialog;
    public static final int itemCardLayout = app.R.layout.uikit_item_card;
    public static final int layoutItem = app.R.layout.uikit_image_item;

    /**
     * These two point to the tab_item and tab_item_no_text layouts.
     */
    public static final int layoutSplash = app.R.layout.tab_item;
    public static final int layoutTabItemNoText = app.R.layout.tab_item_no_text;
}
