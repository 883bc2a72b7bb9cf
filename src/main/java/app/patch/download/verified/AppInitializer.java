package app.patch.download.verified;

/**
 * The hot-patch set-up's received patch info.
 */
public final class AppInitializer {

    /** What the patch server answered: whether there is a patch, and its file's MD5. */
    public static final class PatchInfo {
        public boolean hasPatch;
        public String md5;
    }
}
