package app.layout.margin.navbar.impl;

import android.view.View;

import com.petterp.floatingx.assist.FxGravity;

import app.layout.margin.navbar.BorderMargin;
import app.layout.margin.util.Logger;

/**
 * Settings of a floating view: its layout, gravity, margins, start position and click listener,
 * set through a Builder. NavigationBarFactory shows it in an activity.
 */
public abstract class AppContext {
    public int layoutId;
    public FxGravity gravity;
    public BorderMargin margin = new BorderMargin();
    // NaN: no start position, the gravity places the view
    public float startX = Float.NaN;
    public boolean enable;
    public View.OnClickListener clickListener;
    public int navbarId;
    public Logger currentCallbacks;

    public abstract static class Builder<B extends Builder<B, T>, T extends AppContext> {
        private int layoutId;
        private FxGravity gravity;
        private final BorderMargin margin = new BorderMargin();
        private float startX = Float.NaN;
        private boolean enable;
        private View.OnClickListener clickListener;

        public abstract T create();

        public final B setLayout(int layoutId) {
            this.layoutId = layoutId;
            return self();
        }

        public final B setGravity(FxGravity gravity) {
            this.gravity = gravity;
            return self();
        }

        public final B setMargin(float top, float left, float bottom, float right) {
            margin.top = top;
            margin.left = left;
            margin.bottom = bottom;
            margin.right = right;
            return self();
        }

        public final B setStartX(float startX) {
            this.startX = startX;
            return self();
        }

        public final B setEnable(boolean enable) {
            this.enable = enable;
            return self();
        }

        public final B setOnClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
            return self();
        }

        public final T build() {
            T helper = create();
            helper.layoutId = layoutId;
            helper.gravity = gravity;
            helper.margin = new BorderMargin(margin.top, margin.left, margin.bottom, margin.right);
            helper.startX = startX;
            helper.enable = enable;
            helper.clickListener = clickListener;
            return helper;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }
    }
}
