package app.core.common.vip;

import android.app.AlertDialog;
import android.content.Context;

import app.R;
import app.ads.di.ServiceRegistry;
import app.http.client.util.account.AccountManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Membership service: VIP once the rights check (ConfigHolder, against the pay backend) has found it; the purchase
 * check stays in force.
 */
public final class VipManagerImpl implements VipManager {

    @Override
    public void init(Context context) {
        ServiceRegistry.INSTANCE.put(VipManager.class.getName(), this);
    }

    @Override
    public boolean isVip() {
        return AccountManager.instance.isVip();
    }

    @Override
    public Class<?> getTarget() {
        try {
            return Class.forName("app.widget.VipWebActivity");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void showDialog(Context context, Function0<Unit> onReward, Function0<Unit> onFullScreen) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.tools_welfare)
                .setPositiveButton(R.string.tools_welfare_video, (d, w) -> onReward.invoke())
                .setNegativeButton(R.string.tools_welfare_full, (d, w) -> onFullScreen.invoke())
                .show();
    }
}
