package app.resources;

public final class ResourceIds {
    public static final int APP_ICON;

    static {
        APP_ICON = 2131099677;
    }
}
