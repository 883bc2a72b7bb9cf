package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syrenor.downloadlibrary.DownloadEntry;

import java.io.File;

import app.core.base.UpdatePopup;
import app.callback2.ServiceLocator;
import app.download.cache.AppContext;
import app.download.cache.Callback2;
import app.http.client.util.download.AbstractConverter;
import app.resources.GlideImageLoader;
import app.resources.ImageLoader2;
import app.resources.ShareUtil;

/**
 * The app's own ad slot for the update prompts (ShareUtil.init from App.onCreate): images through Glide, the daily
 * check loads the update list and prompts (DialogHelper's dialogs), APKs download through DownloadService and
 * go to the installer.
 */
public class AppAdSlot extends AdSlot {

    public final ImageLoader2 notifier = new GlideImageLoader();
    public AppContext downloader;

    @Override
    public ImageLoader2 getNotifier() {
        return notifier;
    }

    @Override
    public UpdatePopup getPopup() {
        return new UpdatePopup() {
            @Override
            public void check(Context context) {
                ShareUtil.init(context);
            }
        };
    }

    @Override
    public synchronized AppContext getAppContext() {
        if (downloader == null) {
            downloader = new AbstractConverter();
            downloader.addCallback(new Callback2.EmptyCallback() {
                @Override
                public void onComplete(long id) {
                    install(id);
                }
            });
        }
        return downloader;
    }

    /** Hands a finished APK to the system installer (a file uri: ContextPolicy lets it through). */
    static void install(long id) {
        Context context = app.common.net.AppInfo.getContext();
        DownloadEntry entry;
        ServiceLocator locator = ServiceLocator.get(context);
        synchronized (locator) {
            entry = locator.entries.get(id);
        }
        if (entry == null || entry.fileName == null || !entry.fileName.endsWith(".apk")) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(entry.savePath, entry.fileName)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException ignored) {
        }
    }
}
