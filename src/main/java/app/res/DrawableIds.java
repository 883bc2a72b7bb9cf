package app.res;

public final class DrawableIds {
    public static final int CHAIN_ALT_MASK = 2131231516;
    public static final int CHAIN_MASK = 2131231517;

}
