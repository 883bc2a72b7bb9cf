package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.analytics.params.keys.StringDecoder;
import app.pkginfo.AppInfo;

@SuppressLint("LongLogTag")
public interface IntentLauncher {
    boolean launch(Context context, AppInfo appInfo, String str);

    class BrowserLauncher implements IntentLauncher {
        @Override
        public boolean launch(Context context, AppInfo appInfo, String url) {
            if (!appInfo.hasBrowser()) {
                return false;
            }
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(Uri.parse(url));
            intent.addFlags(268435456);
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    class MarketLauncher implements IntentLauncher {
        @Override
        public boolean launch(Context context, AppInfo appInfo, String url) {
            if (!appInfo.hasMarket()) {
                return false;
            }
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(Uri.parse(appInfo.getMarketUrl()));
            intent.addFlags(268435456);
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }
}
