package app.vector.render.animation.content;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.RoundedCornersContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.RoundedCorners;
import com.airbnb.lottie.model.layer.BaseLayer;

/** A rounded-corners content: its animated corner radius. */
public class DbWrapper extends RoundedCornersContent {
    public DbWrapper(LottieDrawable drawable, BaseLayer layer, RoundedCorners roundedCorners) {
        super(drawable, layer, roundedCorners);
    }

    public BaseKeyframeAnimation<Float, Float> getCornerRadius() {
        return getRoundedCorners();
    }
}
