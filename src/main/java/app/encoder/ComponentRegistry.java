package app.encoder;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Registry of the encoders that turn objects into bytes, one per class.
 */
public interface ComponentRegistry {

    /** Collects the encoder of each class before the registry is built. */
    interface Builder {
        @NonNull
        Builder register(@NonNull Class type, @NonNull ObjectEncoder configurator);
    }
}
