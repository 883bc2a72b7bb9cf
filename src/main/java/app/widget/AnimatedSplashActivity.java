/*
 * Plays a two-phase splash animation, then moves to the main activity. The first AnimatorSet fades
 * the logo out while fading the title in. Its end listener logs an event and starts the second
 * set, which fades the title out and the subtitle in, then releases the SplashAdManager and
 * navigates. The skip view can navigate at any time, and the navigated flag lets only the first of
 * these open the next screen. onStop stops whatever animators are running.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.config2.AppConfig;
import app.config.ResIds;
import app.core.base.splash.ViewIds;
import app.ui.SecureActivity;
import app.analytics.params.keys.StringDecoder;
import app.ads.di.ServiceLocator;
import app.analytics.events.Logger;
import app.core.feature.ad.SplashAdManager;
import app.core.feature.main.MainModule;

public final class AnimatedSplashActivity extends SecureActivity {
    public ObjectAnimator logoAnimator;
    public ObjectAnimator titleAnimator;
    public ObjectAnimator titleFadeOut;
    public ObjectAnimator subtitleAnimator;
    public AnimatorSet animatorSet;
    /**
     * Set once navigation has happened, so a skip tap and the end of the animation cannot both
     * start the next activity.
     */
    public boolean navigated;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * With a splash duration of 3000 ms, startDelay is 1000 ms. Each phase then takes 1000 + 500 =
     * 1500 ms, and both phases 3000 ms in total.
     */
    public final long splashDuration = AppConfig.Companion.getSplashDuration();
    public final long startDelay = splashDuration / 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResIds.layout);
        startFirstAnimation();
        // The skip view must exist in the layout, because the lookup result is used without a null
        // check.
        findCachedView(ViewIds.skipId).setOnClickListener(view -> navigateToNext());
    }

    @Override
    public void onStop() {
        // Cancels each single animator, then pauses, cancels and ends the current set and drops
        // its reference. A new set is created only by startFirstAnimation or startSecondAnimation.
        super.onStop();
        if (logoAnimator != null) {
            logoAnimator.cancel();
        }
        if (titleAnimator != null) {
            titleAnimator.cancel();
        }
        if (titleFadeOut != null) {
            titleFadeOut.cancel();
        }
        if (subtitleAnimator != null) {
            subtitleAnimator.cancel();
        }
        if (animatorSet != null) {
            animatorSet.pause();
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (animatorSet != null) {
            animatorSet.end();
        }
        animatorSet = null;
    }

    public final void startFirstAnimation() {
        // 4094: every optional argument after the first keeps its default
        Logger.log(StringDecoder.decode(""),
                null, null, null, null, null, null, null, null, null, null, null, 4094, null);
        // animatorSet is replaced here and again in startSecondAnimation, so it holds the most
        // recently started phase, which is the one onStop stops.
        animatorSet = new AnimatorSet();
        // The logo's value goes from 1 to 0 and the title's from 0 to 1, played together for 500
        // ms.
        logoAnimator = ObjectAnimator.ofFloat(findCachedView(ViewIds.logoId),
                StringDecoder.decode(""), 1.0F, 0.0F);
        titleAnimator = ObjectAnimator.ofFloat(findCachedView(ViewIds.titleId),
                StringDecoder.decode(""), 0.0F, 1.0F);
        if (animatorSet != null) {
            animatorSet.playTogether(logoAnimator, titleAnimator);
        }
        if (animatorSet != null) {
            animatorSet.setDuration(500L);
        }
        if (animatorSet != null) {
            animatorSet.setStartDelay(startDelay);
        }
        if (animatorSet != null) {
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}

                @Override
                public void onAnimationEnd(Animator animation) {
                    Logger.log(StringDecoder.decode(""),
                            null, null, null, null, null, null, null, null, null, null, null, 4094, null);
                    // The second phase starts only after the first has run through its delay and
                    // duration.
                    startSecondAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
        }
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    public final void startSecondAnimation() {
        animatorSet = new AnimatorSet();
        titleFadeOut = ObjectAnimator.ofFloat(findCachedView(ViewIds.titleId),
                StringDecoder.decode(""), 1.0F, 0.0F);
        subtitleAnimator = ObjectAnimator.ofFloat(findCachedView(ViewIds.subtitleId),
                StringDecoder.decode(""), 0.0F, 1.0F);
        if (animatorSet != null) {
            animatorSet.playTogether(titleFadeOut, subtitleAnimator);
        }
        if (animatorSet != null) {
            animatorSet.setDuration(500L);
        }
        if (animatorSet != null) {
            animatorSet.setStartDelay(startDelay);
        }
        if (animatorSet != null) {
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The ad manager is released just before navigating, when the second phase
                    // ends.
                    ServiceLocator.INSTANCE.get(SplashAdManager.class).release();
                    navigateToNext();
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
        }
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    /**
     * Found views are kept by id. Misses are not stored and are looked up again on each call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    /**
     * Gets the target activity class from MainModule through the service locator, adds one extra,
     * starts the activity and finishes this screen. Later calls do nothing once navigated is true.
     */
    public final void navigateToNext() {
        if (!navigated) {
            Class<?> activityClass = ServiceLocator.INSTANCE.get(MainModule.class).getMainActivity();
            Intent intent = new Intent(this, activityClass);
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            startActivity(intent);
            finish();
            navigated = true;
        }
    }
}
