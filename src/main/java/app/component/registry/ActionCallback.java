/*
 * Collects ObjectEncoders keyed by class and snapshots them into a ByteEncoderRegistry. The
 * fallback encoder comes from the static modelInfo, which is set to ApiTask.INSTANCE before any
 * constructor runs.
 */
package app.component.registry;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import app.encoder.ComponentRegistry;
import com.google.firebase.encoders.ObjectEncoder;

public final class ActionCallback implements ComponentRegistry.Builder {

    public static final ObjectEncoder modelInfo;
    public final Map factories = new HashMap();
    public final Map instances = new HashMap();
    public static final int detectorOptions;
    public final ObjectEncoder fallback;

    @Override
    @NonNull
    public final ComponentRegistry.Builder register(@NonNull Class type, @NonNull ObjectEncoder configurator) {
        this.factories.put(type, configurator);
        // Removing the type from instances means a class registered here is left in only the
        // factories map.
        this.instances.remove(type);
        return this;
    }

    public final ByteEncoderRegistry build() {
        // Both maps are copied, so later register calls do not change an already built registry.
        return new ByteEncoderRegistry(new HashMap(this.factories), new HashMap(this.instances), this.fallback);
    }

    static {
        detectorOptions = 0;
        modelInfo = ApiTask.INSTANCE;
    }

    public ActionCallback() {
        this.fallback = modelInfo;
    }
}
