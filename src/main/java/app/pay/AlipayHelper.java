/*
 * Runs an Alipay payment through the SDK's PayTask and routes the returned result map to success,
 * cancel or error callbacks. The instance pay method runs the blocking static pay on a background
 * thread with bolts Task. It then passes that task to handleResult on the UI thread, so callbacks
 * may touch views. Any exception while paying becomes an empty map instead of propagating.
 */
package app.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import bolts.Task;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AlipayHelper {
    public static final AlipayHelper INSTANCE = new AlipayHelper();

    /**
     * The flag passed to payV2 is true only when the parsed sign_type equals RSA2; for example,
     * sign_type=RSA gives false. Any exception, parsing included, returns an empty map.
     */
    public static final Map<String, String> pay(String orderInfo, Activity act) {
        try {
            Map parseParams = AppInfo.parseParams(orderInfo);
            PayTask payTask = new PayTask(act);
            return payTask.payV2(orderInfo, Intrinsics.areEqual(parseParams.get("sign_type"), "RSA2"));
        } catch (Exception e) {
            return MapsKt.emptyMap();
        }
    }

    // Returns null when the matching callback is absent, Unit otherwise.
    public static final Unit handleResult(Function1<? super String, Unit> error, Function0<Unit> success, Function0<Unit> cancel, Task result) {
        // After reporting an empty result, execution still continues into the status parse below.
        if (((Map) result.getResult()).isEmpty()) {
            if (error != null) {
                error.invoke("返回数据为空");
            }
        }
        LoginListener payResult = new LoginListener((Map) result.getResult());
        String resultStatus = payResult.getResultStatus();
        Unit unit = null;
        // 9000 selects success and 6001 selects cancel. Any other status, including null, goes to
        // error with the status text itself.
        if (Intrinsics.areEqual(resultStatus, "9000")) {
            if (success == null) {
                return unit;
            }
            success.invoke();
        } else if (Intrinsics.areEqual(resultStatus, "6001")) {
            if (cancel == null) {
                return unit;
            }
            cancel.invoke();
        } else {
            if (error == null) {
                return unit;
            }
            String resultStatus2 = payResult.getResultStatus();
            error.invoke(resultStatus2);
        }
        return Unit.INSTANCE;
    }

    /**
     * prepayId is passed to the static pay as its orderInfo string.
     */
    public final void pay(Activity act, String prepayId, Function0<Unit> success, Function1<? super String, Unit> error, Function0<Unit> cancel) {
        // Pays in the background and handles the result on the UI thread.
        Task.callInBackground(() -> pay(prepayId, act)).continueWith(result -> handleResult(error, success, cancel, result), Task.UI_THREAD_EXECUTOR);
    }
}
