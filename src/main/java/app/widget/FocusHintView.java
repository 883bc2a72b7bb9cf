/*
 * Custom frame layout that inflates a focus-hint layout into itself, keeps references to two of
 * its children, and switches one child's background between a focused and an unfocused drawable.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.camera.result.config.StringResolver;

public final class FocusHintView extends FrameLayout {
    public View focusView;
    public TextView hintView;

    public FocusHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap();
        initViews(context);
    }

    /**
     * Inflating with this view as the root attaches the children directly, so the lookups below
     * search this layout; if an id is missing, its field stays null, and setFocus checks for that.
     */
    public final void initViews(Context context) {
        inflate(context, LayoutIds.layoutFocusHint, this);
        View findViewById = findViewById(ViewIds.VIEW_TOOLBAR);
        this.focusView = findViewById;
        View findViewById2 = findViewById(ViewIds.viewHint);
        this.hintView = (TextView) findViewById2;
    }

    public void setUi(StringResolver cameraUIConfig) {
        cameraUIConfig.resolve();
        // 调用后总是抛出 NullPointerException
        throw null;
    }

    /**
     * true selects focusedBackground and false selects unfocusedBackground; the call does nothing
     * while focusView is null.
     */
    public void setFocus(boolean z) {
        View view = this.focusView;
        if (view == null) {
            return;
        }
        if (z) {
            view.setBackground(getContext().getDrawable(DrawableIds.focusedBackground));
        } else {
            view.setBackground(getContext().getDrawable(DrawableIds.unfocusedBackground));
        }
    }
}
