/*
 * Keeps one AccountInfo in a public static field; getAccountInfo returns null until something
 * assigns it.
 */
package app.account;

import com.weldeza.bridge.mine.bean.AccountInfo;

public final class AccountHolder {
    public static AccountInfo accountInfo;

    public static final AccountHolder INSTANCE = new AccountHolder();

    public final AccountInfo getAccountInfo() {
        return accountInfo;
    }
}
