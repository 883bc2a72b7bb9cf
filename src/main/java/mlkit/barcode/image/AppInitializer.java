package mlkit.barcode.image;

import java.util.concurrent.Callable;

public final class AppInitializer implements Callable {

   public static final AppInitializer INSTANCE = new AppInitializer();

   @Override
   public final Object call() {
      // MobileVisionBase.zza, which this read, is a synthetic constant of the served library that
      // Java code cannot name; the value was discarded, and call always returns null.
      return null;
   }
}
