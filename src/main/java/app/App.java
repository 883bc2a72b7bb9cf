package app;

import android.app.Application;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.weldeza.bridge.paster.PasteManager;

import app.core.config.api.config.AppPaste;

/**
 * The application: creates the app's modules and sets them going.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PasteManager.INSTANCE.init(new AppPaste(this));
        // What ML Kit's init provider does on a phone (a host may not start providers): the
        // scanner's InputImage logs through this context.
        MlKitContext.initializeIfNeeded(this);
    }
}
