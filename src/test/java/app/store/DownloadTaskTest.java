package app.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.device.id.StringCodec;

/** A cloud file's download: checked against its MD5, kept under its name; a broken one is tried three times. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    private static final byte[] BODY = "ad_switch=1".getBytes(StandardCharsets.UTF_8);
    private HttpServer server;
    private HttpContext file;
    private final AtomicInteger hits = new AtomicInteger();
    private volatile int code = 200;
    private final List<String> told = new ArrayList<>();
    private final DownloadListener listener = new DownloadListener() {
        public void onComplete() { told.add("complete"); }
        public void onFailed() { told.add("failed"); }
    };

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        file = server.createContext("/f", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(code, code == 200 ? BODY.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (code == 200) out.write(BODY);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private DownloadTask task(FileEntry entry) {
        entry.name = "switches.prop";
        entry.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/f";
        Context context = RuntimeEnvironment.getApplication();
        return new DownloadTask(new DownloadEntry(entry, new File(context.getCacheDir(), "switches.tmp")), listener);
    }

    @Test
    public void fileIsCheckedAndKeptUnderItsName() throws Exception {
        FileEntry entry = new FileEntry();
        entry.mimeType = StringCodec.encode(BODY);
        task(entry).run();
        assertEquals(List.of("complete"), told);
        assertEquals(DownloadTask.STATE_SUCCESS, entry.status);
        assertArrayEquals(BODY, Files.readAllBytes(entry.file().toPath()));
        assertEquals(entry.file().getAbsolutePath(), entry.path);
    }

    @Test
    public void capitalsInTheUrlAreKept() {
        server.createContext("/Cloud/F", file.getHandler());
        FileEntry entry = new FileEntry();
        entry.mimeType = StringCodec.encode(BODY);
        DownloadTask task = task(entry);
        entry.url = entry.url.replace("/f", "/Cloud/F");
        task.run();
        assertEquals(List.of("complete"), told);
    }

    @Test
    public void brokenDownloadIsTriedThreeTimesAndAWrongChecksumFails() {
        code = 500;
        FileEntry entry = new FileEntry();
        entry.mimeType = StringCodec.encode(BODY);
        task(entry).run();
        assertEquals(3, hits.get());
        assertEquals(List.of("failed"), told);
        assertEquals(DownloadTask.STATE_FAILED, entry.status);

        // downloaded but not the file the MD5 names: failed after one try, nothing kept
        code = 200;
        hits.set(0);
        told.clear();
        FileEntry other = new FileEntry();
        other.mimeType = StringCodec.encode("other");
        task(other).run();
        assertEquals(1, hits.get());
        assertEquals(DownloadTask.STATE_FAILED, other.status);
        assertFalse(other.file().exists());
    }
}
