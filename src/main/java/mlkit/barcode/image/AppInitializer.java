package mlkit.barcode.image;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

public final class AppInitializer implements Callable {

   public static final AppInitializer INSTANCE = new AppInitializer();

   @Override
   public final Object call() {
      // The value read is discarded, and call always returns null.
      int i = MobileVisionBase.zza;
      return null;
   }
}
