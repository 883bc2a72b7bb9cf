/*
 * Service contract combining page access through an activity, a fragment and a service class with
 * configuration data as a map or JSON. Several load overloads report back through Kotlin function
 * callbacks. Readiness, refresh and reset cover its loaded state.
 */
package app.ads.core.main;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.weldeza.bridge.mine.bean.AccountInfo;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.ads.di.NetBase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public interface AbstractConverter extends NetBase {
    Class<?> getActivityClass();

    Fragment getFragment();

    HashMap<String, List<String>> getConfigMap(Context context);

    JSONObject getJson();

    /**
     * A Kotlin Function1 callback must return Unit, so Java callers return Unit.INSTANCE.
     */
    void load(Activity activity, Function1<? super Boolean, Unit> callback);

    void load(Context context);

    void load(Context context, String str);

    void load(Context context, Function1<? super Boolean, Unit> callback);

    void load(Context context, Function0<Unit> firstCallback, Function0<Unit> secondCallback);

    /**
     * The callback receives an AccountInfo instead of a Boolean.
     */
    void load(boolean flag, Function1<? super AccountInfo, Unit> callback);

    boolean isReady();

    Class<?> getServiceClass();

    void refresh();

    void reset(Context context);
}
