package app;

import android.app.Application;

import com.weldeza.bridge.paster.PasteManager;

import app.core.config.api.config.AppPaste;
import app.storage3.KvStore;

/**
 * The application: creates the app's modules and sets them going.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PasteManager.INSTANCE.init(new AppPaste(this));
        KvStore.INSTANCE.init(this);
    }
}
