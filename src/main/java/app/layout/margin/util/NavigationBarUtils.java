package app.layout.margin.util;

import android.app.Activity;
import android.content.res.Resources;

/**
 * Size of the system navigation bar, which the floating view keeps clear of.
 */
public final class NavigationBarUtils {

    /** The navigation bar's height in pixels, or null where the system names none. */
    public static Integer getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id != 0 ? resources.getDimensionPixelSize(id) : null;
    }
}
