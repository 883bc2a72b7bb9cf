/*
 * Loads a packed asset on first use, parses it as a root table and keeps its version number, which
 * stays 0 when the loader returns no buffer. Callers reach the value through getVersion, which
 * goes through getInstance, so later calls reuse the stored value.
 */
package app.channel.info;

import android.content.Context;

import java.nio.ByteBuffer;

import app.common.info.keys.ByteArrayCodec;
import app.asset.loader.PackedAssetLoader;
import app.table2.RootTable;

public class AccountManager2 {
    public int version;

    public static AccountManager2 instance;

    public static final String FILE_NAME = ByteArrayCodec.decode(new byte[]{});

    public AccountManager2(Context context) {
        version = 0;
        ByteBuffer buffer = PackedAssetLoader.loadBuffer(context, FILE_NAME);
        if (null != buffer) {
            RootTable rootTable = RootTable.parse(buffer);
            version = rootTable.getVersion();
        }
    }

    public static int getVersion(Context context) {
        return getInstance(context).version;
    }

    /**
     * The outer null check skips locking once an instance exists. The inner check stops two
     * threads that both passed the outer check from each constructing one. The context passed on
     * later calls is ignored.
     */
    public static AccountManager2 getInstance(Context context) {
        if (null == instance) {
            synchronized (AccountManager2.class) {
                if (null == instance) {
                    instance = new AccountManager2(context);
                }
            }
        }
        return instance;
    }
}
