package app.http.client.util.account;

/** The membership state the rights check (ConfigHolder) finds: VIP, and VIP for life. */
public final class AccountManager {
    public static final AccountManager instance = new AccountManager();

    private volatile boolean vip;
    private volatile boolean permanentVip;

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isVip() {
        return vip;
    }

    public void setPermanentVip(boolean permanentVip) {
        this.permanentVip = permanentVip;
    }
}
