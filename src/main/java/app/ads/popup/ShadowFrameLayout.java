/*
 * Gives the popup content a white rounded-corner background with a drop shadow. The inner drawable
 * is inset by a dimension resource, and ShadowWrapperDrawable wraps it using the same inset with a
 * 4 dp corner radius and a 4 dp shadow radius.
 */
package app.ads.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.widget.FrameLayout;

import app.notice.ui.AppContext;
import app.util.ToastCompat;
import app.ui.shadow.InsetBoundsDrawable;
import app.ui.shadow.RoundedColorDrawable;
import app.ui.shadow.ShadowWrapperDrawable;

public class ShadowFrameLayout extends FrameLayout {

    public ShadowFrameLayout(Context context) {
        super(context);
        final Resources res = context.getResources();
        final int inset = res.getDimensionPixelSize(AppContext.notificationDimen);
        final InsetBoundsDrawable drawable = new RoundedColorDrawable(Color.WHITE);
        drawable.setInset(inset);
        final float radius = ToastCompat.dpToPx(context, 4.0f);
        final float shadowRadius = ToastCompat.dpToPx(context, 4.0f);
        // The inset goes to the wrapper as well as to the inner drawable, so both use the same
        // margin.
        final ShadowWrapperDrawable wrapperDrawable = new ShadowWrapperDrawable(res, drawable, inset, radius, shadowRadius);
        setBackgroundDrawable(wrapperDrawable);
    }

}
