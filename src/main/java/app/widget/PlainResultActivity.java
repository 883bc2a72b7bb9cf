/*
 * Shows the ResourceIds result layout on top of SecureActivity and adds no listeners or other
 * behaviour of its own.
 */
package app.widget;

import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.module.ads.feed.ResourceIds;
import app.ui.SecureActivity;

public final class PlainResultActivity extends SecureActivity {
  private Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.setContentView(ResourceIds.resultLayout);
  }

}
