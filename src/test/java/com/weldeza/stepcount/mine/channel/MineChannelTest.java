package com.weldeza.stepcount.mine.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import account.login.internal.LoginClient;
import app.R;
import app.auth.login.step.SmsLoginStep;
import org.n.account.core.exception.NotAllowLoginException;
import app.ads.di.AbstractConverter;
import app.ads.di.ServiceRegistry;
import app.widget.MainActivity;
import app.widget.MineRecordActivity;
import app.widget.TabBarView;
import com.weldeza.stepcount.mine.mine.MineFragment;

@RunWith(RobolectricTestRunner.class)
public class MineChannelTest {

    @Test
    public void theMeTabShowsTheProfileFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabBarView tabBar = main.findViewById(R.id.main_tab_bar);
        tabBar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, tabBar.getCurrentItem());
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) shown = f;
        }
        assertTrue(String.valueOf(shown), shown instanceof MineFragment);
    }

    @Test
    public void aStoredNameIsListedInTheHistory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MineChannel channel = (MineChannel) ServiceRegistry.INSTANCE.get(AbstractConverter.class);
        channel.isAddDataByRoom(context, "Cat");

        Map<String, List<String>>[] found = new Map[1];
        for (int i = 0; i < 100 && (found[0] == null || found[0].isEmpty()); i++) {
            Thread reader = new Thread(() -> found[0] = (Map) channel.getChannelMap(context));
            reader.start();
            reader.join();
            if (found[0].isEmpty()) Thread.sleep(50);
        }
        assertEquals(1, found[0].size());
        assertEquals(List.of("Cat"), found[0].values().iterator().next());

        MineRecordActivity record = Robolectric.buildActivity(MineRecordActivity.class).setup().get();
        RecyclerView list = record.findViewById(R.id.record_list);
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(list.getAdapter());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void onlyTheLoginStepsTheAppAllowsAreCreated() throws Exception {
        // the app's start hands the app info (and so the allowed codes) to the account SDK
        Context context = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(LoginClient.Factory.create(context, 9) instanceof SmsLoginStep);
        try {
            LoginClient.Factory.create(context, 3);
            fail("password login is not among the app's codes");
        } catch (NotAllowLoginException expected) {
        }
    }
}
