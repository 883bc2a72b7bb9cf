package app.ads.core.main;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.weldeza.bridge.mine.bean.AccountInfo;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.ads.di.NetBase;

import DaoHolder.runtime.functions.Callback2;
import DaoHolder.runtime.functions.Callback0;
import DaoHolder.Checks;

public interface AbstractConverter extends NetBase {
    Class<?> getActivityClass();

    Fragment getFragment();

    HashMap<String, List<String>> getConfigMap(Context context);

    JSONObject getJson();

    void load(Activity activity, Callback2<? super Boolean, Checks> callback);

    void load(Context context);

    void load(Context context, String str);

    void load(Context context, Callback2<? super Boolean, Checks> callback);

    void load(Context context, Callback0<Checks> firstCallback, Callback0<Checks> secondCallback);

    void load(boolean flag, Callback2<? super AccountInfo, Checks> callback);

    boolean isReady();

    Class<?> getServiceClass();

    void refresh();

    void reset(Context context);
}
