package app.core.base;

import android.content.Context;

/**
 * The update prompt the host app hands in through its ad slot: checks for a newer version and prompts for it.
 */
public interface UpdatePopup {

    void check(Context context);
}
