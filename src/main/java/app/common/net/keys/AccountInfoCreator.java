package app.common.net.keys;

/**
 * Called once for each RequestHolder.DeviceInfo built; its caller uses no result, and nothing in the tree says more
 * of what it makes, so it does nothing.
 */
public final class AccountInfoCreator {
    public static void create() {
    }
}
