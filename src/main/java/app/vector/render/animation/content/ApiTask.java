package app.vector.render.animation.content;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * A content that key paths resolve to and whose animated properties take value callbacks; Lottie's
 * addValueCallback hands on to setValueCallback.
 */
public interface ApiTask extends KeyPathElementContent {
    <T> void setValueCallback(T property, LottieValueCallback<T> callback);

    @Override
    default <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        setValueCallback(property, callback);
    }
}
