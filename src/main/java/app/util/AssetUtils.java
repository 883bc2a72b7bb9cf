package app.util;

import android.content.Context;

import java.io.File;

/** The packed assets' loader finds their files through the locator the cloud registry sets. */
public final class AssetUtils {

    public static final class PackedAssetLoader {
        private static volatile FileLocator locator;

        public interface FileLocator {
            File getFile(Context context, String name);
        }

        public static void setFileLocator(FileLocator fileLocator) {
            locator = fileLocator;
        }

        public static File getFile(Context context, String name) {
            FileLocator l = locator;
            return l != null ? l.getFile(context, name) : new File(context.getFilesDir(), name);
        }
    }
}
