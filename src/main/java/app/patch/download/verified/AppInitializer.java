package app.patch.download.verified;

import android.os.Handler;
import android.os.Looper;

/**
 * The hot-patch set-up: one instance, its main-thread handler, and the received patch info.
 */
public final class AppInitializer {

    private static final AppInitializer INSTANCE = new AppInitializer();

    /** Takes the set-up's messages on the main thread. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    /** What the patch server answered: whether there is a patch, and its file's MD5. */
    public static final class PatchInfo {
        public boolean hasPatch;
        public String md5;
    }
}
