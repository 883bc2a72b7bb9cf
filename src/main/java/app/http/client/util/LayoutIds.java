package app.http.client.util;

public final class LayoutIds {
    public static final int layoutId01 = 2131493111;
    public static final int layoutId02 = 2131493104;
    public static final int layoutId03 = 2131493105;
    public static final int layoutId04 = 2131493106;
    public static final int layoutId05 = 2131492892;
    public static final int layoutId06 = 2131493113;
    public static final int layoutId07 = 2131493112;
    public static final int layoutId08 = 2131493107;
    public static final int layoutId09 = 2131493116;
    public static final int layoutId10 = 2131493109;
    public static final int layoutId11 = 2131493110;
    public static final int layoutId12 = 2131493115;
    public static final int layoutId13 = 2131492941;
    public static final int layoutId14 = 2131493103;
    public static final int layoutId15 = 2131493108;
    public static final int layoutId16 = 2131492896;
    public static final int layoutId17 = 2131493114;

    // area account/vip: the profile tab, history and VIP web page
    public static final int fragmentMine = app.R.layout.account_mine;
    public static final int mineRecord = app.R.layout.account_record;
    public static final int activityVipWeb = app.R.layout.account_vip_web;
    // area account: the new-user dialog
    public static final int new_user_dialog = app.R.layout.account_new_user;
    // area pages: WebViewActivity2
    public static final int webPage = app.R.layout.pages_web2;
    // area vip: the order list
    public static final int activity_vip_order_list = app.R.layout.vip_order_list;
    // area vip: the goods list
    public static final int vipGoodsItem = app.R.layout.vip_goods_item;
    // area vip: the purchase popup
    public static final int vipGoodsLayout = app.R.layout.vip_goods_popup;
    // area update: the prompt dialog (download.AppContext)
    public static final int promptDialog = app.R.layout.update_prompt_dialog;
}
