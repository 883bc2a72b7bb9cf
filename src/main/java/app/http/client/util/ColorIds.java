package app.http.client.util;

public final class ColorIds {
    public static final int colorId01 = 2131099882;
}
