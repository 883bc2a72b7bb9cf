/*
 * Extends the agreement screen with a per-instance cache of views looked up by id, while onCreate
 * only defers to the parent.
 */
package app.widget;

import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.agreement.AgreementActivity;

public final class BaseCacheActivity extends AgreementActivity {
  public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  public View _$_findCachedView(int resId) {
    Map<Integer, View> viewCache = this._$_findViewCache;

    View t = viewCache.get(resId);
    if (t == null) {
      t = this.findViewById(resId);

      // Only found views are stored, so a view that is missing now is looked up again on every
      // later call.
      if (t != null) {
        viewCache.put(resId, t);
      }
    }
    return t;
  }
}
