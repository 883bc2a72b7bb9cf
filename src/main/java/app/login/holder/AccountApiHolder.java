/*
 * Holds one process-wide AccountPartApi. register sets it through compare-and-set, so any second
 * registration throws AssertionError, even when the same instance is passed again.
 */
package app.login.holder;

import androidx.annotation.AnyThread;

import java.util.concurrent.atomic.AtomicReference;

import org.n.account.parts.api.AccountPartApi;

import app.analytics.params.keys.StringDecoder;

public class AccountApiHolder {

    public static final AtomicReference<AccountPartApi> apiRef = new AtomicReference<>();

    @AnyThread
    public static void register(AccountPartApi api) {
        if (!apiRef.compareAndSet(null, api)) {
            throw new AssertionError(StringDecoder.decode(""));
        }
    }
}
