package app.ads;

import android.app.Activity;
import android.content.Context;

import app.core.base.UpdatePopup;
import app.dialog.ConfirmDialog;
import app.download.cache.AppContext;
import app.http.client.util.download.AbstractConverter;
import app.pkginfo.AppInfo;
import app.resources.GlideImageLoader;
import app.resources.ImageLoader2;
import app.resources.PromptDelegate;
import app.resources.ShareUtil;

/**
 * The app's own ad slot for the update prompts (ShareUtil.init from App.onCreate): images through Glide, the daily
 * check loads the update list and prompts, the prompt is a ConfirmDialog, APKs download through DownloadService.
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
        }
        return downloader;
    }

    @Override
    public PromptDelegate createDialog(Activity activity, AppInfo appInfo) {
        return new ConfirmDialog(true, true);
    }
}
