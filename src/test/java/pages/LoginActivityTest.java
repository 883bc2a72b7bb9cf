package pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.account.AccountHolder;
import core.base.ui.main.account.AccountManager;
import core.base.ui.main.account.RequestCallback;

/** Login by SMS code against a stand-in account server on loopback, then logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    HttpServer server;
    final AtomicInteger logins = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Signs in the phone it is given when the code is the one it sent (2468), else refuses.
        server.createContext("/account/login", ex -> {
            logins.incrementAndGet();
            try {
                JSONObject in = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JSONObject out = "2468".equals(in.getString("secret"))
                        ? new JSONObject().put("code", 0).put("data", new JSONObject().put("userId", "u1")
                                .put("nickname", in.getString("loginName")).put("token", "t1"))
                        : new JSONObject().put("code", 1001).put("message", "wrong code");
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
    public void smsLoginRefusesEmptyAndWrongCodesThenSignsInAndLogsOut() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.nameInput.setText("13800000000");
        login.login(AccountManager.TYPE_SMS);
        assertEquals(0, logins.get());
        ShadowToast.reset();

        login.secretInput.setText("1111");
        login.login(AccountManager.TYPE_SMS);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("wrong code", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.isLogin());

        login.secretInput.setText("2468");
        login.login(AccountManager.TYPE_SMS);
        await(login::isFinishing);
        assertTrue(login.isFinishing());
        assertTrue(AccountManager.isLogin());
        assertEquals("13800000000", AccountHolder.accountInfo.getNickName());

        // The session outlives the in-memory account.
        AccountHolder.accountInfo = null;
        AccountManager.load(login);
        assertEquals("u1", AccountManager.getUserId());

        boolean[] finished = {false};
        AccountManager.logout(login, new RequestCallback() {
            public void onStart() {}
            public void onSuccess(String message) {}
            public void onError(Integer code, String message) {}
            public void onFinish() { finished[0] = true; }
        });
        await(() -> finished[0]);
        assertFalse(AccountManager.isLogin());
    }
}
