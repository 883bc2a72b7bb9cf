/*
 * Notified when a view is shown, hidden, destroyed, added, or changes visibility.
 */
package app.layout.margin.api;

import android.view.View;

public interface ViewListener {

    void onShow();

    void onViewAdded(View view);

    void onHide();

    void onDestroy();

    void onVisibilityChanged(int visibility);
}
