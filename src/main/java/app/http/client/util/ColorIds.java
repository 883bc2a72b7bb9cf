package app.http.client.util;

public final class ColorIds {
    public static final int colorId01 = 2131099882;

    // area account/vip: the profile tab, history and VIP web page
    public static final int colorId = app.R.color.mine_name_logged_in;
}
