package app.sdk.ml.common.internal;

import androidx.annotation.NonNull;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;

import java.util.Arrays;
import java.util.List;

import app.sdk.ml.vision.barcode.client.AppInfo;
import com.google.mlkit.vision.barcode.bundled.internal.BundledBarcodeDetector;

/**
 * The shared ML Kit context: a component runtime over the scanner's registrars, from which the
 * clients are looked up by class.
 */
public class AbstractSorter {

    public static AbstractSorter instance;

    public final ComponentRuntime runtime;

    public AbstractSorter(@NonNull List<ComponentRegistrar> registrars) {
        ComponentRuntime.Builder builder = ComponentRuntime.builder(Runnable::run);
        for (ComponentRegistrar registrar : registrars) {
            builder.addComponentRegistrar(registrar);
        }
        this.runtime = builder.build();
    }

    @NonNull
    public static synchronized AbstractSorter getInstance() {
        if (instance == null) {
            instance = new AbstractSorter(Arrays.asList(AppInfo::getComponents, BundledBarcodeDetector::getComponents));
        }
        return instance;
    }

    /** Returns the component registered for the class; a class nobody registered fails. */
    @NonNull
    public <T> T get(@NonNull Class<T> type) {
        T component = runtime.get(type);
        if (component == null) {
            throw new IllegalStateException("No component registered for " + type.getName());
        }
        return component;
    }
}
