/*
 * A PreloadFragment whose getApplication returns layout03 from LayoutRes2 and whose initView does
 * nothing. It keeps a view cache map that is emptied whenever its view is destroyed.
 */
package app.ui.lazy;

import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.lazy.PreloadFragment;

public final class ApiTask extends PreloadFragment {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public int getApplication() {
        return LayoutRes2.layout03;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the superclass teardown, so no View from the destroyed
        // hierarchy stays referenced.
        clearViewCache();
    }
}
