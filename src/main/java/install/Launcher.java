package install;

import android.content.Context;

import com.weldeza.bridge.paster.PasteManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.Callable;

import app.common.net.core.NetworkUtils;
import app.download.cache.PageInfo;
import app.device.id.PackageInfoUtils;
import base.update.util.UpdateRecords;
import bolts.Task;
import lifecycle.common.InstallerLauncher;

/**
 * Fetches the update/promotion list from the app's server (PasteManager's host + path, with this app's package and
 * version), keeps it (UpdateRecords) and hands it on: state 0 with the entries, -1 without a network, 1 on an error;
 * invalid is true when the list differs from the one kept.
 */
public class Launcher {

    public interface Listener {
        void onLoad(boolean invalid, int state, Object boardInfo);
    }

    public final InstallerLauncher.BoardProvider provider;

    public Launcher(InstallerLauncher.BoardProvider provider) {
        this.provider = provider;
    }

    public void load(final Context context, final String path, final Listener listener) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            listener.onLoad(false, -1, null);
            return;
        }
        final String url;
        try {
            url = PasteManager.INSTANCE.getHostName() + path + "?package=" + URLEncoder.encode(context.getPackageName(), "UTF-8")
                    + "&version=" + PackageInfoUtils.getVersionCode(context);
        } catch (Exception e) {
            listener.onLoad(false, 1, null);
            return;
        }
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                List<PageInfo> pages;
                String body;
                try {
                    body = fetch(url);
                    pages = provider.parse(body);
                } catch (Exception e) {
                    listener.onLoad(false, 1, null);
                    return null;
                }
                listener.onLoad(UpdateRecords.save(context, body), 0, pages);
                return null;
            }
        });
    }

    static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() != 200) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
