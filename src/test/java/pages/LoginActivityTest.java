package pages;

import static app.widget.PhotoFlowTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.weldeza.stepcount.mine.mine.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.n.account.server.AccountServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.R;
import app.account.AccountHolder;
import app.widget.MainActivity;
import app.widget.TabBarView;
import core.base.ui.main.account.AccountManager;

/** From the Me tab to the login screen, through the SMS login step against the account server stand-in (stubs/org/n/account/server) on loopback, and logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    AccountServer server;

    @Before
    public void startServer() throws Exception {
        server = new AccountServer();
        System.setProperty("app.host", server.url());
    }

    @After
    public void stopServer() {
        server.close();
        System.clearProperty("app.host");
    }

    @Test
    public void theMeTabLogsInThroughTheSmsStepAndOut() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TabBarView tabBar = main.get().findViewById(R.id.main_tab_bar);
        tabBar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabBar.getCurrentItem());
        Fragment shown = null;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) shown = f;
        }
        assertTrue(String.valueOf(shown), shown instanceof MineFragment);
        View loginIcon = main.get().findViewById(R.id.mine_login);
        assertEquals(View.VISIBLE, loginIcon.getVisibility());
        loginIcon.performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        login.login(AccountManager.TYPE_SMS);
        assertEquals(0, server.logins());

        ShadowToast.reset();
        login.nameInput.setText("100");
        login.login(AccountManager.TYPE_SMS);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("unknown account", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.isLogin());

        login.nameInput.setText("13800000000");
        login.login(AccountManager.TYPE_SMS);
        await(login::isFinishing);
        assertTrue(login.isFinishing());
        main.pause().resume();
        assertEquals(View.GONE, loginIcon.getVisibility());
        assertEquals("13800000000", AccountHolder.accountInfo.getNickName());

        // The session outlives the in-memory account.
        AccountHolder.accountInfo = null;
        AccountManager.load(login);
        assertEquals("u-13800000000", AccountManager.getUserId());

        main.get().findViewById(R.id.mine_logout).performClick();
        assertFalse(AccountManager.isLogin());
    }
}
