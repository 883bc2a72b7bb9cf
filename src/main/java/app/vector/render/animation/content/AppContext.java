package app.vector.render.animation.content;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** The trim paths a path goes through, applied in the order they were added. */
public class AppContext {
    private final List<ColumnTable> trimPaths = new ArrayList<>();

    public void addTrimPath(ColumnTable trimPath) {
        trimPaths.add(trimPath);
    }

    public void apply(Path path) {
        for (ColumnTable trimPath : trimPaths) {
            Utils.applyTrimPathIfNeeded(path, trimPath);
        }
    }
}
