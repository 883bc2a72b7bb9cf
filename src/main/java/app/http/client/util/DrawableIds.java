/*
 * Holds drawable resource ids as int constants: twelve fixed literal values and three taken from
 * the generated R class for the new-user dialog and the VIP goods list.
 */
package app.http.client.util;

public final class DrawableIds {
    /**
     * These literals are fixed at compile time here, so unlike the R-based fields below they do
     * not change when the generated resource table is rebuilt.
     */
    public static final int drawableId01 = 2131231394;
    public static final int drawableId02 = 2131231350;
    public static final int drawableId03 = 2131231351;
    public static final int drawableId04 = 2131231373;
    public static final int drawableId05 = 2131231039;
    public static final int drawableId06 = 2131231374;
    public static final int drawableId07 = 2131231382;
    public static final int drawableId08 = 2131231393;
    public static final int drawableId09 = 2131231121;
    public static final int drawableId10 = 2131231349;
    public static final int drawableId11 = 2131231375;
    public static final int drawableId12 = 2131231041;
    // area account: the new-user dialog
    public static final int new_user_drawable = app.R.drawable.mine_avatar;
    // area vip: the goods list
    public static final int selectedBgRes = app.R.drawable.vip_goods_selected;
    public static final int normalBgRes = app.R.drawable.vip_goods_normal;
}
