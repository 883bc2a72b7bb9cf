/*
 * Maps view IDs from R.id to constants grouped by the layout they are looked up in: the title bar,
 * list popup, photo, category, agreement, copy popup, Lottie dialog and item card layouts.
 */
package app.res;

import app.R;

public final class ViewIds {
    /**
     * VIEW_TITLE and titleText below both hold R.id.titleText, so they are interchangeable.
     */
    public static final int VIEW_TITLE = R.id.titleText;
    public static final int VIEW_CONTAINER = R.id.container;
    public static final int VIEW_SUBTITLE = R.id.subtitleText;
    /**
     * Unlike VIEW_SUBTITLE, this points to image_subtitle, which is a different view.
     */
    public static final int viewSubtitle = R.id.image_subtitle;
    public static final int VIEW_ACTION = R.id.actionButton;
    public static final int VIEW_FOOTER = R.id.footerText;
    public static final int VIEW_BODY = R.id.bodyText;
    public static final int VIEW_TOOLBAR = R.id.toolbar;
    public static final int MESSAGE = R.id.message;
    public static final int recyclerView = R.id.recyclerView;
    public static final int tabIcon = R.id.tabIcon;
    public static final int tabText = R.id.tabText;
    public static final int viewHint = R.id.viewHint;
    /**
     * The five tb_ IDs are the title bar's left icon, title, right text, right icon and divider.
     */
    public static final int leftIconId = R.id.tb_left_icon;
    public static final int titleId = R.id.tb_title;
    public static final int rightTextId = R.id.tb_right_text;
    public static final int rightIconId = R.id.tb_right_icon;
    public static final int dividerId = R.id.tb_divider;
    /**
     * The list view and the row text view of the list popup.
     */
    public static final int listViewId = R.id.popup_list;
    public static final int resourceId05 = R.id.popup_item_text;
    public static final int imageView = R.id.photo_image;
    public static final int titleView = R.id.category_title;
    public static final int closeButton = R.id.agreement_close;
    public static final int titleText = R.id.titleText;
    /**
     * The copy_ IDs belong to the copy popup: its content text, close, back and copy button.
     */
    public static final int contentText = R.id.copy_content;
    public static final int closeIcon = R.id.copy_close;
    public static final int backIcon = R.id.copy_back;
    public static final int copyButton = R.id.copy_button;
    public static final int lottieView = R.id.lottie_view;
    public static final int itemContainer = R.id.item_container;
    public static final int itemImage = R.id.item_image;
    public static final int itemTaskTitle = R.id.item_task_title;
    public static final int itemTaskDesc = R.id.item_task_desc;
    public static final int itemBtn = R.id.item_btn;
    /**
     * The agreement_ IDs are the version text and the user and privacy links, which sit alongside
     * closeButton above.
     */
    public static final int appVersion = R.id.agreement_version;
    public static final int userAgreementLink = R.id.agreement_user_link;
    public static final int privacyAgreementLink = R.id.agreement_privacy_link;

}
