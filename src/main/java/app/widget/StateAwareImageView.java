/*
 * Image view that passes every enabled and pressed change to a PressAlphaHelper bound to itself,
 * after the superclass has applied the change.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.dialog.PressAlphaHelper;

public class StateAwareImageView extends AppCompatImageView {
    public PressAlphaHelper pressAlphaHelper = new PressAlphaHelper(this);

    public StateAwareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override  // android.view.View
    public void setEnabled(boolean z) {
        // The superclass call comes first so the helper runs after the view's state has changed.
        super.setEnabled(z);
        this.pressAlphaHelper.updateAlpha(z);
    }

    @Override  // android.view.View
    public void setPressed(boolean z) {
        super.setPressed(z);
        this.pressAlphaHelper.schedulePressAlpha(z);
    }
}
