package app.callback2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.syrenor.downloadlibrary.DownloadEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.download.model.DownloadInfo;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    static final byte[] APK = "PK-stand-in-apk-bytes".getBytes();
    HttpServer server;
    Application app;
    final AtomicInteger hits = new AtomicInteger();
    CountDownLatch ended;
    final AtomicInteger finished = new AtomicInteger(), failed = new AtomicInteger();

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        ServiceLocator.instance = null;
        JobFinisher.instance = null;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    void serve(byte[] body, HttpExchange exchange) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    DownloadEntry entry(String path, String fileName) {
        DownloadEntry entry = new DownloadEntry();
        entry.url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        entry.savePath = app.getCacheDir().getAbsolutePath();
        entry.fileName = fileName;
        return entry;
    }

    void listen(int downloads) {
        ended = new CountDownLatch(downloads);
        ServiceLocator.get(app).getGlobalListeners().clear();
        ServiceLocator.get(app).getGlobalListeners().add(new TaskListener() {
            public void onStart(DownloadInfo info) { }
            public void onPause(DownloadInfo info) { }
            public void onProgress(long downloadId) { }
            public void onProgress(DownloadInfo info) { }
            public void onError(long downloadId) { }
            public void onError(DownloadInfo info) { failed.incrementAndGet(); ended.countDown(); }
            public void onFinish(DownloadInfo info) { finished.incrementAndGet(); ended.countDown(); }
            public void onCancel(long downloadId) { }
            public void onCancel(DownloadInfo info) { }
        });
    }

    @Test
    public void enqueuedDownloadsRunInTheServiceAtTheIntentsConcurrency() throws Exception {
        // both requests must be in flight at once, which only a concurrency of 2 allows
        CyclicBarrier together = new CyclicBarrier(2);
        server.createContext("/app.apk", exchange -> {
            try {
                together.await(30, TimeUnit.SECONDS);
                serve(APK, exchange);
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            }
        });
        listen(2);
        ServiceLocator locator = ServiceLocator.get(app);
        locator.enqueue(entry("/app.apk", "a.apk"));
        locator.enqueue(entry("/app.apk", "b.apk"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        started.putExtra("", 2);

        DownloadService service = Robolectric.buildService(DownloadService.class, started).create()
                .startCommand(0, 1).get();

        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(ended.await(30, TimeUnit.SECONDS));
        assertEquals(2, finished.get());
        assertArrayEquals(APK, Files.readAllBytes(new File(app.getCacheDir(), "a.apk").toPath()));
        assertArrayEquals(APK, Files.readAllBytes(new File(app.getCacheDir(), "b.apk").toPath()));
    }

    @Test
    public void aBrokenDownloadIsTriedAgainUntilTheRetryLimit() throws Exception {
        server.createContext("/flaky.apk", exchange -> {
            if (hits.incrementAndGet() == 1) {
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
            } else {
                serve(APK, exchange);
            }
        });
        server.createContext("/gone.apk", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        listen(1);
        DownloadEntry flaky = entry("/flaky.apk", "flaky.apk");
        ServiceLocator.get(app).enqueue(flaky);
        PendingTaskRegistry.get().update(app);
        assertTrue(ended.await(30, TimeUnit.SECONDS));
        assertEquals(1, finished.get());
        assertEquals(DownloadManager.STATUS_SUCCESSFUL, flaky.status);
        assertEquals(2, hits.get());

        hits.set(0);
        listen(1);
        DownloadEntry gone = entry("/gone.apk", "gone.apk");
        ServiceLocator.get(app).enqueue(gone);
        PendingTaskRegistry.get().update(app);
        assertTrue(ended.await(30, TimeUnit.SECONDS));
        assertEquals(1, failed.get());
        assertEquals(DownloadManager.STATUS_FAILED, gone.status);
        assertEquals(ServiceLocator.get(app).getSyncConfig().maxRetries, hits.get());
    }
}
