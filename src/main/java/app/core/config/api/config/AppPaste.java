package app.core.config.api.config;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.weldeza.bridge.paster.itf.IPaste;

import java.util.LinkedHashMap;
import java.util.Map;

import app.R;
import app.ads.controller.AdService;
import app.ads.di.ServiceRegistry;

/**
 * The app's IPaste: ids, names and versions from the manifest and resources; the server address from the setting
 * "app.host" (a system property), else the resource host_name.
 */
public class AppPaste implements IPaste {
    private final Context context;

    public AppPaste(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    private String string(int id) {
        return context.getString(id);
    }

    @Override
    public String getApplicationId() {
        return context.getPackageName();
    }

    @Override
    public String getAppId() {
        return string(R.string.app_id);
    }

    @Override
    public String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    @Override
    public int getAppLogo() {
        return context.getApplicationInfo().icon;
    }

    @Override
    public int getVersionCode() {
        return packageInfo().versionCode;
    }

    @Override
    public String getVersionName() {
        String name = packageInfo().versionName;
        return name != null ? name : "";
    }

    @Override
    public String getVersionFull() {
        return getVersionName() + "." + getVersionCode();
    }

    @Override
    public String getChannel() {
        return string(R.string.channel);
    }

    @Override
    public String getPid() {
        return string(R.string.pid);
    }

    @Override
    public String getUserId() {
        return string(R.string.user_id);
    }

    @Override
    public String getHostName() {
        return System.getProperty("app.host", string(R.string.host_name));
    }

    @Override
    public String getPrivacyAgreement() {
        return string(R.string.privacy_agreement_url);
    }

    @Override
    public String getEquityId() {
        return string(R.string.equity_id);
    }

    @Override
    public String getEquityName() {
        return string(R.string.equity_name);
    }

    @Override
    public String getGroMreId() {
        return string(R.string.gro_mre_id);
    }

    @Override
    public Map<String, String> getAdIds() {
        Map<String, String> ids = new LinkedHashMap<>();
        for (String entry : context.getResources().getStringArray(R.array.ad_ids)) {
            int eq = entry.indexOf('=');
            if (eq > 0) ids.put(entry.substring(0, eq), entry.substring(eq + 1));
        }
        return ids;
    }

    @Override
    public String getWechatId() {
        return string(R.string.wechat_id);
    }

    @Override
    public String getWechatPartnerId() {
        return string(R.string.wechat_partner_id);
    }

    @Override
    public String getWechatSecret() {
        return string(R.string.wechat_secret);
    }

    @Override
    public String getPayPrivateKey() {
        return string(R.string.pay_private_key);
    }

    @Override
    public String getPayPublicKey() {
        return string(R.string.pay_public_key);
    }

    @Override
    public void initBusiness(Application application) {
    }

    @Override
    public void initAll(Application application) {
        // after the agreement: the ad SDK with the app's ad ids; its loaders follow the home screen
        ServiceRegistry.INSTANCE.get(AdService.class).register(getAdIds(), getHomeActClass());
    }

    @Override
    public void goSplashActivity(Context context, boolean z) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public Class<?> getHomeActClass() {
        return app.widget.MainActivity.class;
    }

    @Override
    public boolean showAd() {
        return context.getResources().getBoolean(R.bool.show_ad);
    }
}
