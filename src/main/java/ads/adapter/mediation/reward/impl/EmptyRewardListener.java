/*
 * Implements every GMRewardedAdListener callback with an empty body, so any event it receives is
 * dropped without reporting or state change; reward ads use it as their play-again listener so
 * those events have a listener that does nothing.
 */
package ads.adapter.mediation.reward.impl;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

// Пустой слушатель повторного показа
    public final class EmptyRewardListener implements GMRewardedAdListener {
        @Override public void onRewardedAdShow() { }
        @Override public void onRewardedAdShowFail(AdError error) { }
        @Override public void onRewardClick() { }
        @Override public void onVideoComplete() { }
        @Override public void onVideoError() { }
        @Override public void onRewardedAdClosed() { }
        @Override public void onRewardVerify(RewardItem item) { }
        @Override public void onSkippedVideo() { }
    }
