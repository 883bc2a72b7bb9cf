package pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.R;
import app.account.AccountHolder;
import app.widget.MainActivity;
import app.widget.TabBarView;
import core.base.ui.main.account.AccountManager;

/** From the Me tab to the login screen, through the SMS login step against a stand-in account server on loopback, and logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    HttpServer server;
    final AtomicInteger logins = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Signs in the account it is given by an SMS step (type 9); refuses the account 100 as unknown.
        server.createContext("/account/login", ex -> {
            logins.incrementAndGet();
            try {
                JSONObject in = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String name = in.getString("loginName");
                JSONObject out = in.getInt("type") == 9 && !"100".equals(name)
                        ? new JSONObject().put("code", 0).put("data", new JSONObject().put("userId", "u-" + name)
                                .put("nickname", name).put("token", "t1"))
                        : new JSONObject().put("code", 1001).put("message", "unknown account");
                byte[] b = out.toString().getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, b.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(b);
                }
            } catch (Exception e) {
                ex.sendResponseHeaders(500, -1);
            }
        });
        server.createContext("/account/logout", ex -> {
            ex.sendResponseHeaders(200, 2);
            try (OutputStream os = ex.getResponseBody()) {
                os.write("{}".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.setProperty("app.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("app.host");
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theMeTabLogsInThroughTheSmsStepAndOut() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TabBarView tabBar = main.get().findViewById(R.id.main_tab_bar);
        tabBar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View loginIcon = main.get().findViewById(R.id.mine_login);
        assertEquals(View.VISIBLE, loginIcon.getVisibility());
        loginIcon.performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        login.login(AccountManager.TYPE_SMS);
        assertEquals(0, logins.get());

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
