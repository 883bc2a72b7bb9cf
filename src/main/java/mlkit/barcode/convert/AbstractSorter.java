/*
 * Runs barcode detection on an input image under a lock, then reports the outcome of each attempt
 * to several logging paths. detect times the call, checks the image, hands detection to the
 * CacheLogger controller, and passes either the barcode list or a failure code to logResult.
 * logResult builds the format and bounding-box lists once and shares them between a metrics event
 * (built when the logger calls the converter), an aggregated detection task run on a shared
 * executor, and a timed event log. initialize records whether the controller reports the thick
 * variant, and every logged event is tagged with it.
 */
package mlkit.barcode.convert;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.google.android.gms.internal.mlkit_vision_barcode.zzjw;
import com.google.android.gms.internal.mlkit_vision_barcode.zzki;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkk;
import com.google.mlkit.common.MlKitException;

import java.util.List;

import app.task.internal.AppInitializer;
import app.task.internal.BaseTask;
import app.task.internal.LoginListener;
import app.task.internal.MlKitContext;
import com.google.android.gms.common.internal.Preconditions;
import barcode.BarcodeScannerOptions;
import internal.Barcode;
import vision.frame.InputImage;
import vision.frame.check.FrameCheck;
import vision.frame.check.Image;
import mlkit.barcode.convert.internal.BarcodeModelMetricsLogger;
import app.barcode.parcel.Converter;
import mlkit.barcode.convert.internal.DetectRequest;
import app.barcode.parcel.DetectionParamsReader;
import mlkit.barcode.convert.internal.DetectionTask;
import app.barcode.parcel.DetectorConfig;
import mlkit.barcode.convert.internal.EventLogger;
import mlkit.barcode.convert.internal.FrameInfo;
import app.barcode.parcel.ImageFrame;
import app.barcode.parcel.ListBuilder;
import mlkit.barcode.convert.internal.LogEvent;
import mlkit.barcode.convert.internal.MetricsBuilder;
import mlkit.barcode.convert.internal.ScanOptionsBuilder;
import app.barcode.parcel.SourceInfo;

/**
 * Barcode scanning task. It runs detection on input images and logs the results and latency.
 */
public final class AbstractSorter extends BaseTask {

  /**
   * Shared by all instances; logResult uses it only to measure the byte size of the input image
   * for the frame metrics.
   */
  public static final FrameCheck FRAME_CHECK = FrameCheck.create();

  /**
   * Static, so one flag serves every scanner instance. It is cleared after the first successful
   * detect and set back to true by any instance's release.
   */
  @VisibleForTesting
  public static boolean isFirstRun = true;

  /**
   * Does the detection and is also asked in initialize whether the thick variant is in use; the
   * constructor accepts it without a null check.
   */
  public final CacheLogger detectorOptions;
  public final BarcodeModelMetricsLogger metricsLogger;
  public final BarcodeScannerOptions modelInfo;
  /**
   * Runs before the try block in detect, so an image that fails this check throws without
   * producing any logged result.
   */
  public final Image imageChecker = new Image();
  public final EventLogger eventLogger;

  /**
   * Defaults to false until initialize runs. Until then, events are tagged thin and logged with
   * the thin event id.
   */
  public boolean isThick;

  /**
   * Creates the barcode scanner with the given {@code modelOptions}. The context and the options
   * must not be null.
   */
  public AbstractSorter(
      MlKitContext mlKitContext,
      BarcodeScannerOptions modelOptions,
      CacheLogger optionalModuleController,
      BarcodeModelMetricsLogger barcodeModelMetricsLogger) {
    // Only the context and the options are checked here; the controller and the metrics logger are
    // stored as given.
    Preconditions.checkNotNull(mlKitContext, "MlKitContext can not be null");
    Preconditions.checkNotNull(modelOptions, "BarcodeScannerOptions can not be null");
    this.modelInfo = modelOptions;
    this.detectorOptions = optionalModuleController;
    metricsLogger = barcodeModelMetricsLogger;
    eventLogger = EventLogger.create(mlKitContext.getOptions());
  }

  @Override
  @WorkerThread
  public final Object run(@NonNull AppInitializer input) throws MlKitException {
    // The input must be an InputImage at runtime; any other AppInitializer causes a
    // ClassCastException here.
    return detect((InputImage) input);
  }

  /** Detects barcodes from the given {@code inputImage}. */
  @WorkerThread
  public final synchronized List detect(@NonNull InputImage inputImage) throws MlKitException {
    // Elapsed-realtime clock, so the latency logged later is unaffected by wall-clock changes.
    long detectStartTime = SystemClock.elapsedRealtime();
    imageChecker.check(inputImage);
    try {
      List barcodeList = detectorOptions.detect(inputImage);
      // Logging runs before isFirstRun is cleared, so the first successful call is still reported
      // as a first run.
      logResult(zzkj.NO_ERROR, detectStartTime, inputImage, barcodeList);
      isFirstRun = false;
      return barcodeList;
    } catch (MlKitException e) {
      // Error code 14 is logged as MODEL_NOT_DOWNLOADED and every other code as UNKNOWN_ERROR. The
      // exception is rethrown after logging, and isFirstRun stays true.
      logResult(
          e.getErrorCode() == 14
              ? zzkj.MODEL_NOT_DOWNLOADED
              : zzkj.UNKNOWN_ERROR,
          detectStartTime,
          inputImage,
          null);
      throw e;
    }
  }

  public final ImageFrame buildImageFrame(DetectorConfig detectorConfig, int rotation, SourceInfo sourceInfo) {
    LogEvent logEvent = new LogEvent();
    // Tags the event with the variant recorded by initialize.
    logEvent.setType(isThick ? zzki.TYPE_THICK : zzki.TYPE_THIN);
    DetectionParamsReader paramsReader = new DetectionParamsReader();
    paramsReader.setRotation(Integer.valueOf(rotation));
    paramsReader.setConfig(detectorConfig);
    paramsReader.setSourceInfo(sourceInfo);
    logEvent.setParams(paramsReader.build());
    return ImageFrame.create(logEvent);
  }

  /** Initializes the detector and records whether the thick variant is in use. */
  @Override
  @WorkerThread
  public final synchronized void initialize() throws MlKitException {
    // Must run before detect for logged events to carry the correct variant.
    isThick = detectorOptions.zzc();
  }

  /** Logs the barcode detection event. */
  @WorkerThread
  public final void logResult(
      zzkj errorCode, long detectStartTime, @NonNull InputImage inputImage, @Nullable List barcodeList) {
    ListBuilder formatListBuilder = new ListBuilder();
    ListBuilder boxBuilder = new ListBuilder();
    // A null list, as passed on failure, leaves both builders empty, so the failure event logs no
    // formats or boxes.
    if (barcodeList != null) {
      for (Barcode barcode : (List<Barcode>) barcodeList) {
        formatListBuilder.add(AppContext.convertFormat(barcode.getFormat()));
        boxBuilder.add(AppContext.convertBox(barcode.getBoundingBox()));
      }
    }

    long detectLatencyMs = SystemClock.elapsedRealtime() - detectStartTime;
    // The lambda reads isFirstRun and isThick when it is invoked, not when it is created, while
    // the latency, error code and lists are captured now.
    Converter eventConverter = () -> {
          MetricsBuilder metricsBuilder = new MetricsBuilder();
          ScanOptionsBuilder barcodeScanningSettingsBuilder = new ScanOptionsBuilder();
          barcodeScanningSettingsBuilder.setLatency(Long.valueOf(detectLatencyMs));
          barcodeScanningSettingsBuilder.setErrorCode(errorCode);
          barcodeScanningSettingsBuilder.setFirstRun(Boolean.valueOf(isFirstRun));
          barcodeScanningSettingsBuilder.setHasErrors(true);
          barcodeScanningSettingsBuilder.setHasWarnings(true);
          metricsBuilder.add(barcodeScanningSettingsBuilder.build());
          metricsBuilder.add(AppContext.convert(modelInfo));
          metricsBuilder.add(formatListBuilder.build());
          metricsBuilder.addAll(boxBuilder.build());
          int imageFormat = inputImage.getFormat();
          int imageByteSize = FRAME_CHECK.getSize(inputImage);
          FrameInfo frameInfo = new FrameInfo();
          // Maps the image format code (-1 means bitmap) to the logged format.
          frameInfo.setFormat(imageFormat != -1 ? imageFormat != 35 ? imageFormat != 842094169 ? imageFormat != 16 ? imageFormat != 17 ? zzjw.UNKNOWN_FORMAT : zzjw.NV21 : zzjw.NV16 : zzjw.YV12 : zzjw.YUV_420_888 : zzjw.BITMAP);
          frameInfo.setSize(Integer.valueOf(imageByteSize));
          metricsBuilder.add(frameInfo.build());
          LogEvent logEvent = new LogEvent();
          logEvent.setType(isThick ? zzki.TYPE_THICK : zzki.TYPE_THIN);
          logEvent.setMetrics(metricsBuilder.build());
          return ImageFrame.create(logEvent);
        };
    metricsLogger.log(eventConverter, zzkk.ON_DEVICE_BARCODE_DETECT);
    DetectRequest barcodeDetectionCreationEventBuilder = new DetectRequest();
    barcodeDetectionCreationEventBuilder.setError(errorCode);
    barcodeDetectionCreationEventBuilder.setFirstRun(Boolean.valueOf(isFirstRun));
    barcodeDetectionCreationEventBuilder.setOptions(AppContext.convert(modelInfo));
    barcodeDetectionCreationEventBuilder.setFormats(formatListBuilder.build());
    barcodeDetectionCreationEventBuilder.setBoxes(boxBuilder.build());
    DetectorConfig detectorConfig = barcodeDetectionCreationEventBuilder.build();
    // The callback gets a reference to this scanner, so it can reach the instance's state when the
    // task runs.
    DetectionEventCallback detectionEventCallback = new DetectionEventCallback(this);
    DetectionTask barcodeDetectionLogEventRunnable = new DetectionTask(
        metricsLogger, zzkk.AGGREGATED_ON_DEVICE_BARCODE_DETECTION,
        detectorConfig, detectLatencyMs, detectionEventCallback, null);
    // The aggregated event is handed to the shared executor rather than logged on the detecting
    // thread.
    LoginListener.getExecutor().execute(barcodeDetectionLogEventRunnable);
    long currentTimeMillis = System.currentTimeMillis();
    boolean isCloudOptionSet = isThick;
    // Event id 24302 is used for the thick detector, 24301 for the thin one.
    eventLogger.log(isCloudOptionSet ? 24302 : 24301, errorCode.zza(), currentTimeMillis - detectLatencyMs, currentTimeMillis);
  }

  /** Releases the underlying barcode detector. */
  @Override
  @WorkerThread
  public final synchronized void release() {
    detectorOptions.zzb();
    // Resetting the static flag means the next detection by any instance is reported as a first
    // run again.
    isFirstRun = true;
  }
}
