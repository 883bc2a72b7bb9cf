package app.vector.render.animation.content;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/** A content that gives a path. */
public interface BufferPool extends Content {
    Path getPath();
}
