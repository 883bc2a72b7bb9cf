/*
 * Inflates the layout from getApplication once and keeps that root view across view recreation,
 * then turns user-visible-hint changes into load and visibility hooks. onCreateView passes any
 * arguments to initArguments, runs initView and re-applies the current hint. setUserVisibleHint
 * ignores calls until that first inflation, only marks the fragment loaded on the first visible
 * call, and afterwards calls onVisible or onInvisible.
 */
package app.ui.lazy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class LazyFragment extends Fragment {
    public boolean loaded;
    public boolean viewCreated;
    public View rootView;
    public Activity activity;

    // 以 id 为键的 View 缓存
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public abstract void initView(Bundle savedInstanceState);

    @LayoutRes
    public abstract int getApplication();

    public void onVisible() {
    }

    public void onInvisible() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast without a check, so the fragment must be attached to an Activity
        // host or this throws ClassCastException.
        setActivity((Activity) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so a recreated view gets the same inflated tree back
        // and initView is not run again.
        if (rootView == null) {
            // Set before the hint is re-applied below, so setUserVisibleHint gets past its guard.
            viewCreated = true;

            rootView = inflater.inflate(getApplication(), container, false);

            if (getArguments() != null) {
                initArguments(getArguments());
            }

            initView(savedInstanceState);

            // Replays a hint set before the view existed, such as the true that FragmentSwitcher
            // sets right after adding the fragment, so the first load happens now.
            setUserVisibleHint(getUserVisibleHint());
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewCreated) return;
        // The first visible call with a view only sets loaded. onVisible runs from the next
        // visible call on.
        if (isVisibleToUser && rootView != null && !loaded) {
            markLoaded();
        } else {
            if (isVisibleToUser) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void markLoaded() {
        loaded = true;
    }

    public final void initArguments(Bundle arguments) {
    }

    public final Activity isDebuggable() {
        return activity;
    }

    public final View getRootView() {
        return rootView;
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Permission callback of the fragments' actions: runs the action once every permission asked
     * for is granted.
     */
    public static final class PermissionAction implements OnPermissionCallback {

        private final Function0<Unit> callback;

        public PermissionAction(Function0<Unit> callback) {
            this.callback = callback;
        }

        @Override
        public void onGranted(List<String> list, boolean result) {
            if (result) {
                callback.invoke();
            }
        }
    }
}
