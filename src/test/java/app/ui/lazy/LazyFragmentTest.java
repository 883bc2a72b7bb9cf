package app.ui.lazy;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class LazyFragmentTest {
    public static class Page extends PreloadFragment {
        int loads, visible, invisible;

        @Override
        public void initView(Bundle savedInstanceState) {
        }

        @Override
        public int getApplication() {
            return app.R.layout.loading_dialog;
        }

        @Override
        public void markLoaded() {
            super.markLoaded();
            loads++;
        }

        @Override
        public void onVisible() {
            super.onVisible();
            visible++;
        }

        @Override
        public void onInvisible() {
            invisible++;
        }
    }

    private Page addHidden(FragmentActivity activity) {
        Page page = new Page();
        page.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void aPageLoadsOnceWhenFirstShownAndThenOnlyTurnsVisibleOrInvisible() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = addHidden(activity);
        assertEquals(0, page.loads);

        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);
        assertEquals(0, page.visible);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);
        assertEquals(1, page.visible);
        assertEquals(2, page.invisible);
    }

    @Test
    public void aRequestedPreloadShowsThePageOnlyIfItIsStillVisibleAfterTheDelay() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = addHidden(activity);
        page.setUserVisibleHint(true);
        page.getRootView().setVisibility(View.INVISIBLE);

        page.requestPreload();
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        page.setUserVisibleHint(false);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, page.getRootView().getVisibility());

        page.requestPreload();
        page.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, page.getRootView().getVisibility());
    }

    @Test
    public void thePermissionActionRunsOnlyWhenEveryPermissionIsGranted() {
        int[] runs = {0};
        LazyFragment.PermissionAction action = new LazyFragment.PermissionAction(() -> {
            runs[0]++;
            return Unit.INSTANCE;
        });
        action.onGranted(Collections.singletonList(Manifest.permission.CAMERA), false);
        assertEquals(0, runs[0]);
        action.onGranted(Collections.singletonList(Manifest.permission.CAMERA), true);
        assertEquals(1, runs[0]);
    }
}
