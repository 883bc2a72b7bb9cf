package app.sdk.ml.vision.barcode.client;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import app.task.internal.LoginListener;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;
import java.util.concurrent.Executor;

import app.task.internal.ManagedTask;
import barcode.AbstractConverter;
import barcode.BarcodeScannerOptions;
import internal.Barcode;
import mlkit.barcode.convert.CacheLogger;
import mlkit.barcode.convert.internal.EventLogger;

/**
 * The barcode scanner client: runs the detector on each image as a task on the options' executor
 * (or the ML Kit worker), and releases the detector when closed.
 */
public final class BarcodeScannerImpl implements AbstractConverter {

    public final DetectorTask task;
    public final Executor executor;
    public final CancellationTokenSource cancellation = new CancellationTokenSource();
    public boolean closed;

    public BarcodeScannerImpl(@NonNull BarcodeScannerOptions options, @NonNull CacheLogger detector) {
        this.task = new DetectorTask(detector);
        this.executor = options.getExecutor() != null ? options.getExecutor() : LoginListener.getExecutor();
        task.acquire();
    }

    @NonNull
    @Override
    public synchronized Task<List<Barcode>> process(@NonNull InputImage image) {
        if (closed) {
            return Tasks.forException(new MlKitException("This detector is already closed!", 14));
        }
        return task.submit(executor, () -> task.detect(image), cancellation.getToken());
    }

    @Override
    public synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        cancellation.cancel();
        task.release(executor);
    }

    /** Loads the detector before the first image and releases it with the last reference. */
    public static final class DetectorTask extends ManagedTask {
        public final CacheLogger detector;
        public final mlkit.barcode.image.AbstractConverter formatChecker = new mlkit.barcode.image.AbstractConverter();

        public final EventLogger eventLogger = EventLogger.create(MlKitContext.getInstance().getApplicationContext());
        public boolean isThick;

        public DetectorTask(CacheLogger detector) {
            this.detector = detector;
        }

        @Override
        public void load() throws MlKitException {
            isThick = detector.zzc();
        }

        @Override
        public void unload() {
            detector.zzb();
        }

        public List<Barcode> detect(InputImage image) throws MlKitException {
            formatChecker.check(image);
            long started = SystemClock.elapsedRealtime();
            int errorCode = 0;
            try {
                return detector.detect(image);
            } catch (MlKitException e) {
                errorCode = e.getErrorCode();
                throw e;
            } finally {
                // Each detection is logged as event 24302 (thick detector) or 24301 (thin), with its time span.
                long now = System.currentTimeMillis();
                eventLogger.log(isThick ? 24302 : 24301, errorCode, now - (SystemClock.elapsedRealtime() - started), now);
            }
        }
    }
}
