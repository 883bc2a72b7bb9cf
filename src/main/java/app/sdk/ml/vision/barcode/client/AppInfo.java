package app.sdk.ml.vision.barcode.client;

import androidx.annotation.NonNull;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.inject.Provider;
import com.google.mlkit.common.MlKitException;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import barcode.AbstractConverter;
import barcode.BarcodeScannerOptions;
import mlkit.barcode.convert.CacheLogger;

/**
 * Creates barcode scanner clients: each gets a detector from the creator that the detector
 * registry ({@link mlkit.barcode.image.AppInfo}) holds for {@link BarcodeScannerOptions}.
 */
public class AppInfo {

    public final mlkit.barcode.image.AppInfo detectors;

    public AppInfo(@NonNull mlkit.barcode.image.AppInfo detectors) {
        this.detectors = detectors;
    }

    @NonNull
    public AbstractConverter getClient(@NonNull BarcodeScannerOptions options) {
        Provider provider = (Provider) detectors.factories.get(BarcodeScannerOptions.class);
        if (provider == null) {
            throw new IllegalStateException(new MlKitException("No barcode detector is available", 14));
        }
        Function<BarcodeScannerOptions, CacheLogger> creator = (Function<BarcodeScannerOptions, CacheLogger>) provider.get();
        return new BarcodeScannerImpl(options, creator.apply(options));
    }

    /** The components of the scanner: the detector registry and this client factory. */
    @NonNull
    public static List<Component<?>> getComponents() {
        return Arrays.asList(
                Component.builder(mlkit.barcode.image.AppInfo.class)
                        .add(Dependency.setOf(mlkit.barcode.image.AppInfo.Candidate.class))
                        .factory(mlkit.barcode.image.AbstractSorter.INSTANCE)
                        .build(),
                Component.builder(AppInfo.class)
                        .add(Dependency.required(mlkit.barcode.image.AppInfo.class))
                        .factory(c -> new AppInfo(c.get(mlkit.barcode.image.AppInfo.class)))
                        .build());
    }
}
