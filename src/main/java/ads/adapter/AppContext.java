/*
 * Holds the fixed byte array that AdConfigManager.setUserInfo decodes with NibbleSwap.decode to
 * get the storage key for the saved channel.
 */
package ads.adapter;

import app.analytics.params.keys.StringDecoder;

/**
 * 渠道存储键名的持有类
 */
public final class AppContext {
    
    /**
     * 编码后的渠道存储键名
     */
    public static final byte[] KEY;
    
    static {
        // 解码结果未被使用
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        KEY = new byte[]{69, (byte) 245, (byte) 212, 84, 68, (byte) 148, 20};
    }
    
    /**
     * 获取编码后的键名
     * @return 字节数组形式的键名
     */
    public static final byte[] getKey() {
        // This returns the same array instance every time, not a copy.
        return KEY;
    }
}
