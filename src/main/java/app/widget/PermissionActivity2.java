/*
 * Permission screen built on BasePermissionManagerActivity that adds only a per-instance view
 * cache. findCachedView stores each view it finds by id and searches again for ids that are
 * missing.
 */
package app.widget;

import android.view.View;

import com.weldeza.stepcount.wp.permission.BasePermissionManagerActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PermissionActivity2 extends BasePermissionManagerActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }
}
