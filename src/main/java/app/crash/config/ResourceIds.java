package app.crash.config;

public final class ResourceIds {
    public static final int RES_7F11005F = 2131820639;
    public static final int RES_7F110057 = 2131820631;
    public static final int RES_7F110059 = 2131820633;
    public static final int RES_7F11005A = 2131820634;
    public static final int RES_7F110053 = 2131820627;
    public static final int RES_7F110060 = 2131820640;
    public static final int RES_7F11005B = 2131820635;
    public static final int RES_7F11005D = 2131820637;
    public static final int RES_7F11005E = 2131820638;
    public static final int RES_7F110055 = 2131820629;
    public static final int RES_7F110056 = 2131820630;
    public static final int RES_7F11005C = 2131820636;
    public static final int RES_7F110054 = 2131820628;
}
