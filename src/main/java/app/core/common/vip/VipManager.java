package app.core.common.vip;

import android.content.Context;

import app.ads.di.NetBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Membership service the home tab asks before it shows ads or a paid result. */
public interface VipManager extends NetBase {

    boolean isVip();

    /** The screen that sells the membership. */
    Class<?> getTarget();

    /** Offers a free trial for watching a reward video or a full-screen ad. */
    void showDialog(Context context, Function0<Unit> onReward, Function0<Unit> onFullScreen);
}
