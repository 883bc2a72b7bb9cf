/*
 * Adds a one-shot deferred re-layout to the lazy fragment. requestPreload sets a flag, and the
 * next onVisible posts performPreload on the root view with a 100 ms delay.
 */
package app.ui.lazy;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PreloadFragment extends LazyFragment {
    public boolean needsPreload;

    // 以 id 为键的 View 缓存
    public Map<Integer, View> preloadCache = new LinkedHashMap();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        preloadIfNeeded();
    }

    public final void preloadIfNeeded() {
        if (needsPreload && getRootView() != null) {
            // Cleared before posting, so repeated visible calls within the delay queue only one
            // task.
            needsPreload = false;

            getRootView().postDelayed(() -> {
                performPreload(this);
            }, 100);
        }
    }

    public void requestPreload() {
        this.needsPreload = true;
    }

    @Override
    public void clearViewCache() {
        preloadCache.clear();
    }

    /**
     * 关键点：在延时任务内部再次检查 getUserVisibleHint。
     * 如果用户已经把 Tab 切走了，这里就不会执行。
     */
    public static final void performPreload(PreloadFragment fragment) {
        if (fragment.getRootView() != null && fragment.getUserVisibleHint()) {
            fragment.getRootView().setVisibility(View.VISIBLE);
            fragment.getRootView().requestLayout();
        }
    }
}
