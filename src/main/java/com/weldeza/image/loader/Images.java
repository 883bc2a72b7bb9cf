package com.weldeza.image.loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads an image from its URL into a view (through Glide).
 */
public final class Images {
    /** Told about the load; the callers override nothing yet. */
    public interface Listener<T> {
    }

    public static final class Builder {
        private final String url;
        private ImageView view;
        private final List<Listener<Object>> listeners = new ArrayList<>();

        public Builder(String url) {
            this.url = url;
        }

        public Builder setView(ImageView view) {
            this.view = view;
            return this;
        }

        public Builder addListener(Listener<Object> listener) {
            listeners.add(listener);
            return this;
        }

        public void load() {
            if (view != null) {
                Glide.with(view).load(url).into(view);
            }
        }
    }
}
