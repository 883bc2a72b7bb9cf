package app.resources;

public final class StyleIds {
    public static final int bodyRes;
    public static final int cancelRes;
    public static final int dialogRes;
    public static final int laterRes;
    public static final int messageRes;
    public static final int neverRes;
    public static final int noRes;
    public static final int okRes;
    public static final int rateRes;
    public static final int titleRes;

    static {
        titleRes = 2131820585;
        messageRes = 2131820586;
        dialogRes = 2131820801;
        okRes = 2131820581;
        cancelRes = 2131820807;
        laterRes = 2131820810;
        neverRes = 2131820583;
        rateRes = 2131820584;
        noRes = 2131820808;
        bodyRes = 2131820582;
    }
}
