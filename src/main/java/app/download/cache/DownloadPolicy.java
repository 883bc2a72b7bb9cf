package app.download.cache;

import android.content.Context;

/**
 * Whether a download may start: the device must have room for the file.
 */
public class DownloadPolicy {

    public static class Condition {
        public final long size;

        Condition(long size) {
            this.size = size;
        }
    }

    public final Context context;

    DownloadPolicy(Context context) {
        this.context = context;
    }

    public static DownloadPolicy get(Context context) {
        return new DownloadPolicy(context);
    }

    public static Condition conditionOf(PageInfo page) {
        return new Condition(page == null ? 0L : page.size);
    }

    public boolean isSatisfied(Condition condition) {
        return context.getCacheDir().getUsableSpace() > condition.size;
    }
}
