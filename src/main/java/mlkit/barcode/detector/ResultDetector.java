/*
 * Marker for closable, lifecycle-observing detectors of a result type; declares no methods.
 */
package mlkit.barcode.detector;

import androidx.lifecycle.LifecycleObserver;

import java.io.Closeable;

public interface ResultDetector<DetectionResultT> extends Closeable, LifecycleObserver {
}
