package app.layout.margin.impl;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.layout.margin.api.lifecycle.ActivityFunction;
import app.layout.margin.api.lifecycle.Displayable;
import app.layout.margin.navbar.impl.AppContext;

/**
 * Makes the floating view of a helper's settings for one activity.
 */
public final class NavigationBarProviders {

    public static final class DisplayableCreator implements ActivityFunction<Displayable> {
        public final AppContext helper;

        public DisplayableCreator(AppContext helper) {
            this.helper = helper;
        }

        @Override
        public Displayable apply(Activity activity) {
            return new FloatingView(activity, helper);
        }
    }

    /**
     * The floating view over the activity's content: added on the first show(), shown again after.
     */
    public static final class FloatingView implements Displayable {
        public final Activity activity;
        public final AppContext helper;
        public View view;

        public FloatingView(Activity activity, AppContext helper) {
            this.activity = activity;
            this.helper = helper;
        }

        @Override
        public void show() {
            if (!helper.enable || activity.isFinishing()) {
                return;
            }
            if (view == null) {
                FrameLayout content = activity.findViewById(android.R.id.content);
                view = LayoutInflater.from(activity).inflate(helper.layoutId, content, false);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        helper.gravity != null ? helper.gravity.getValue() : Gravity.TOP | Gravity.START);
                params.setMargins((int) helper.margin.left, (int) helper.margin.top,
                        (int) helper.margin.right, (int) helper.margin.bottom);
                view.setLayoutParams(params);
                if (helper.clickListener != null) {
                    view.setOnClickListener(helper.clickListener);
                }
                content.addView(view);
                if (!Float.isNaN(helper.startX)) {
                    // The start position wins over the gravity's horizontal place once laid out
                    view.post(() -> view.setX(Math.min(helper.startX, content.getWidth() - view.getWidth())));
                }
            }
            view.setVisibility(View.VISIBLE);
        }
    }
}
