/*
 * Runs one mediated reward ad through loading, showing and teardown on top of RewardAdBase. load
 * shows an ad the holder already has ready. Otherwise it stops if a load is in flight or the
 * frequency gate reports finished, sends a request report, and asks a lazily created RewardHolder
 * to load. The holder's callbacks clear the loading flag and, once the video is cached, show it if
 * still enabled. show attaches a listener that forwards show, click, skip and close events with
 * the ad's ecpm details, then displays the ad. Closing the ad calls destroy, which drops the
 * holder.
 */
package ads.adapter.mediation.reward.impl;

import ads.adapter.impl.RewardAdBase;
import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

import app.ads.loader.RewardHolder;
import ad.report.event.AdLoadReporter;

/**
 * Reward-реклама: загрузка, показ и отчёты о событиях.
 */
public final class AccessibilityAppScanner extends RewardAdBase {

    /**
     * Null until the first load needs it, and set back to null by destroy, so the next load builds
     * a fresh holder and callback.
     */
    public RewardHolder rewardHolder;

    @Override public void load() {
        // Without a code id or an activity, load does nothing at all, not even a request report.
        String id = getCodeId(); if (id == null) return;
        Activity act = getActivity(); if (act == null) return;

        // Готовый ad? Показываем (isAuto = true)
        RewardHolder h = rewardHolder;
        GMRewardAd readyAd = (h != null) ? h.getRewardAd() : null;
        final boolean ready = (readyAd != null && readyAd.isReady());
        // A held ad that is ready is shown with isAuto true, and no new request is made.
        if (ready) { show(/*isAuto=*/true); return; }

        // Грузится? Выходим.
        if (isLoading()) return;

        // Частотный гейт.
        if (isFinished()) return;

        // Set before the request so repeated load calls return early; each of the three load
        // callbacks below clears it again.
        setLoading(true);
        AdLoadReporter r = getReporter();
        if (r != null) r.reportRequest(getAdType(), id);

        h = rewardHolder;
        // The callback is built once per holder, and later loads through the same holder reuse it.
        if (h == null) {
            h = new RewardHolder(act, new GMRewardedAdLoadCallback() {
                @Override public void onRewardVideoAdLoad() {
                    setLoading(false);
                    AdLoadReporter rr = getReporter(); if (rr != null) rr.notifyLoaded();
                }
                @Override public void onRewardVideoCached() {
                    setLoading(false);
                    // isEnabled is read when caching finishes, not when the request was made.
                    if (isEnabled()) {
                        // Показ после кэширования
                        show(/*isAuto=*/false);
                    }
                }
                @Override public void onRewardVideoLoadFail(AdError e) {
                    setLoading(false);
                    AdLoadReporter rr = getReporter(); if (rr != null) rr.notifyLoadFail(e);
                }
            });
            rewardHolder = h;
        }

        h.load(id, mode);
    }

    @Override
    public void destroy() {
        // Base teardown runs first; clearing the field afterwards makes heldShowEcpm and show find
        // no ad until load creates a new holder.
        super.destroy();

    RewardHolder h = rewardHolder;
        if (h != null) h.destroy();
        rewardHolder = null;

    }

    /**
     * These helpers turn missing ecpm info into null report fields instead of throwing;
     * biddingTypeOf boxes the int so it can be null too.
     */
    private static String adnNameOf(GMAdEcpmInfo info) { return info != null ? info.getAdnName() : null; }
    private static String preEcpmOf(GMAdEcpmInfo info) { return info != null ? info.getPreEcpm() : null; }
    private static String ritIdOf(GMAdEcpmInfo info) { return info != null ? info.getAdNetworkRitId() : null; }
    private static Integer biddingTypeOf(GMAdEcpmInfo info) { return info != null ? Integer.valueOf(info.getReqBiddingType()) : null; }

    /** Данные показа рекламы, которая сейчас лежит в holder'е. */
    private GMAdEcpmInfo heldShowEcpm() {
        // Returns null when there is no holder or it holds no ad, so report calls need no checks.
        RewardHolder holder = rewardHolder;
        GMRewardAd held = (holder != null) ? holder.getRewardAd() : null;
        return (held != null) ? held.getShowEcpm() : null;
    }

 /** Показ, если он разрешён; isAuto передаётся в отчёты. */
    public void show(boolean isAuto) {
        // show returns silently when disabled or when no ad is held; each call replaces the
        // listener, so its events report this call's isAuto.
        if (!isEnabled()) return;

        RewardHolder h = rewardHolder;
        GMRewardAd ad = (h != null) ? h.getRewardAd() : null;
        if (ad == null) return;


        // Колбэки
        ad.setRewardAdListener(new GMRewardedAdListener() {
            @Override public void onRewardedAdShow() {
                AdLoadReporter rr = getReporter();
                // Ecpm info is read from the ad at event time, once per field, so a null info
                // gives null fields.
                if (rr != null) rr.reportShow(isAuto, "",
                        normalize(adnNameOf(ad.getShowEcpm()), 4),
                        mapCode(4),
                        null, null, null,
                        preEcpmOf(ad.getShowEcpm()),
                        ritIdOf(ad.getShowEcpm()),
                        biddingTypeOf(ad.getShowEcpm()));
            }
            @Override public void onRewardedAdShowFail(AdError e) {
                AdLoadReporter rr = getReporter(); if (rr != null) rr.notifyShowFail(e);
            }
            @Override public void onRewardClick() {
                AdLoadReporter rr = getReporter(); if (rr != null) AdLoadReporter.reportClick$default(
                        rr,
                        isAuto,
                        "",
                        normalize(adnNameOf(ad.getShowEcpm()), 4),
                        mapCode(4),
                        null,
                        null,
                        null,
                        preEcpmOf(ad.getShowEcpm()),
                        ritIdOf(ad.getShowEcpm()),
                        biddingTypeOf(ad.getShowEcpm()),
                        // 112 — маска аргументов по умолчанию (три null выше)
                        112,
                        null);
            }
            // Completion is passed on as notifyShow and a video error as notifyClose.
            @Override public void onVideoComplete() { AdLoadReporter rr = getReporter(); if (rr != null) rr.notifyShow(); }
            @Override public void onVideoError() { AdLoadReporter rr = getReporter(); if (rr != null) rr.notifyClose(); }
            @Override public void onRewardedAdClosed() {
                AdLoadReporter rr = getReporter(); if (rr != null) rr.reportClose(
                        isAuto,
                        "",
                        normalize(adnNameOf(ad.getShowEcpm()), 4),
                        mapCode(4),
                        preEcpmOf(ad.getShowEcpm()),
                        ritIdOf(ad.getShowEcpm()),
                        biddingTypeOf(ad.getShowEcpm()));
                // Closing ends this ad's use: destroy releases the holder, so the next load starts
                // a new request.
                destroy();
            }
            @Override public void onRewardVerify(RewardItem ri) {
                // The reward item goes unchanged to the base onReward handler.
                onReward(ri);
            }
            @Override public void onSkippedVideo() {
                AdLoadReporter rr = getReporter(); if (rr != null) rr.reportSkip(
                        isAuto,
                        "",
                        normalize(adnNameOf(ad.getShowEcpm()), 4),
                        mapCode(4),
                        preEcpmOf(ad.getShowEcpm()),
                        ritIdOf(ad.getShowEcpm()),
                        biddingTypeOf(ad.getShowEcpm()));
            }
        });
        // Play-again events go to a listener that ignores them, so they produce no reports or
        // rewards.
        ad.setRewardPlayAgainListener(new EmptyRewardListener());

    // Показ, если реклама готова
        if (ad.isReady()) {
            Activity act = getActivity();
            if (act != null) {
                ad.showRewardAd(act);
                AdLoadReporter r = getReporter();
                // Sent right after showRewardAd returns, with ecpm fields taken from whatever ad
                // the holder has at that moment.
                if (r != null) r.reportShowRequested(
                        isAuto,
                        "",
                        normalize(adnNameOf(heldShowEcpm()), 4),
                        mapCode(4),
                        null, null, null,
                        preEcpmOf(heldShowEcpm()),
                        ritIdOf(heldShowEcpm()),
                        biddingTypeOf(heldShowEcpm()));
            }
        }
    }
}
