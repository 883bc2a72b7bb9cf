package app.download.verified;

import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import app.patch.download.callback.AppContext;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    @Test
    public void aPatchWhoseDigestDoesNotMatchIsRefused() throws Exception {
        byte[] patch = "patch-bytes".getBytes("UTF-8");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/patch", exchange -> {
            exchange.sendResponseHeaders(200, patch.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(patch);
            }
        });
        server.start();
        try {
            final String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/patch";
            AppContext info = new AppContext() {
                @Override
                public String getPatchId() {
                    return url;
                }

                @Override
                public String getPatchDir() {
                    return "00000000000000000000000000000000";
                }
            };
            File dest = new File(RuntimeEnvironment.getApplication().getCacheDir(), "patch.apk");
            DownloadManager.DownloadTask task = new DownloadManager.DownloadTask(new OkHttpClient(), info, dest,
                    file -> { throw new AssertionError("a refused patch is not handed on"); });

            assertFalse(task.download());
        } finally {
            server.stop(0);
        }
    }
}
