package app.core.lifecycle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.AppAdSlot;
import app.callback2.PendingTaskRegistry;
import app.callback2.ServiceLocator;
import app.download.cache.AppContext;
import app.download.cache.Callback2;
import app.download.cache.SettingsStore;
import app.lifecycle.ActivityTracker;
import app.pkginfo.AppInfo;
import app.pkginfo.AppInfoLoader;
import app.prefs.MultiProcessPrefs;
import app.throttle.PromptThrottle;
import app.resources.ShareUtil;

@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
    static final byte[] APK = "PK-stand-in-apk".getBytes(StandardCharsets.UTF_8);
    HttpServer server;
    Application app;
    final AtomicInteger hits = new AtomicInteger();
    final AtomicReference<String> query = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // the update server's list: this app at version 2 (the manifest's is 1)
        String list = "[{\"packageName\":\"" + app.getPackageName() + "\",\"versionCode\":2,\"versionName\":\"2.0\","
                + "\"title\":\"Version 2.0\",\"message\":\"Faster scans\",\"button\":\"Update\","
                + "\"downloadUrl\":\"http://127.0.0.1/app.apk\",\"flags\":1}]";
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            query.set(exchange.getRequestURI().getQuery());
            byte[] body = list.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }
        });
        server.start();
        System.setProperty("app.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty("app.host");
        server.stop(0);
        // each test has its own Application: let the next one's App.onCreate join the update prompts and the tracker again
        ShareUtil.initialized = false;
        ActivityTracker.registered = false;
    }

    Dialog awaitDialog() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                return dialog;
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void aNewerVersionOnTheServerLeadsToTheUpdatePromptOnceADay() throws Exception {
        // App.onCreate handed the app's ad slot to the update receiver
        assertTrue(UpdateReceiver.getInstance().getSlot() instanceof AppAdSlot);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // the daily check's work: the ad slot's popup loads the list and prompts
        UpdateReceiver.doCheckUpdate(activity);

        Dialog dialog = awaitDialog();
        assertNotNull(dialog);
        assertTrue(query.get().contains("package=" + app.getPackageName()));
        assertEquals("Faster scans", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Update", ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // the entry is kept for the download that accepting starts
        assertEquals(2, SettingsStore.versionOf(app, app.getPackageName()));

        // the same day, a new check prompts no more; a day after the last prompt, it prompts again
        dialog.dismiss();
        assertEquals(null, checkAndAwaitDialog(activity));
        AppInfo shown = AppInfoLoader.find(app, app.getPackageName()).first;
        MultiProcessPrefs.putLong(app, PromptThrottle.PreferenceKeys.prefsName, PromptThrottle.PreferenceKeys.dateKey(shown),
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1) - 1000);
        assertNotNull(checkAndAwaitDialog(activity));
    }

    Dialog checkAndAwaitDialog(Activity activity) throws InterruptedException {
        int before = hits.get();
        UpdateReceiver.doCheckUpdate(activity);
        for (int i = 0; i < 200 && hits.get() == before; i++) {
            Thread.sleep(25);
        }
        return awaitDialog();
    }

    @Test
    public void theAppsDownloaderFetchesTheApkThroughTheDownloadServiceAndHandsItToTheInstaller() throws Exception {
        ServiceLocator.instance = null;
        AppContext downloader = new AppAdSlot().getAppContext();
        CountDownLatch done = new CountDownLatch(1);
        AtomicLong completed = new AtomicLong(-1);
        downloader.addCallback(new Callback2.EmptyCallback() {
            @Override
            public void onComplete(long id) {
                completed.set(id);
                done.countDown();
            }
        });

        long id = downloader.enqueue(app, "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk", "update.apk",
                "Version 2.0", true, false);
        PendingTaskRegistry.get().update(app);

        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertEquals(id, completed.get());
        File apk = new File(downloader.getDownloadDir(app), "update.apk");
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals(Uri.fromFile(apk), installer.getData());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }
}
