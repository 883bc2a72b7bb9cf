package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Inflater;

import app.net.convert.ResponseConverter;
import app.net.request.DeflateRequestBody;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * The request engine: a request body is framed (type, length, CRC32) around its payload deflated and XOR-ed with the
 * request's key; calls through the engine's client report their timings (or their failure) to the stats listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;

    static final class Upload extends DeflateRequestBody {
        final String url;

        Upload(Context context, String url) {
            super(context, "upload");
            this.url = url;
        }

        @Override public byte getType() { return 7; }
        @Override public byte getKey() { return 0x5a; }
        @Override public byte[] getPayload() { return "{\"n\":1}".getBytes(StandardCharsets.UTF_8); }
        @Override public String endpoint() { return url; }
        @Override public String getSignature() { return null; }
        @Override public String getTag() { return null; }
    }

    static final class Plain extends ResponseConverter<String> {
        @Override
        public ApiResult<String> convert(Response response) {
            return new ApiResult<>(String.valueOf(response.code()));
        }
    }

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] body = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void theBodyIsTheFramedDeflatedXoredPayload() throws Exception {
        Upload upload = new Upload(context, "http://localhost/");
        Buffer sink = new Buffer();
        upload.body.writeTo(sink);

        assertEquals(7, sink.readByte());
        int length = sink.readInt();
        int crc = sink.readInt();
        byte[] data = sink.readByteArray();
        assertEquals(length, data.length);
        CRC32 crc32 = new CRC32();
        crc32.update(data);
        assertEquals((int) crc32.getValue(), crc);

        for (int i = 0; i < data.length; i++) data[i] ^= 0x5a;
        Inflater inflater = new Inflater(true);
        inflater.setInput(data);
        byte[] out = new byte[64];
        int n = inflater.inflate(out);
        assertEquals("{\"n\":1}", new String(out, 0, n, StandardCharsets.UTF_8));
    }

    @Test
    public void callsThroughTheEngineReportTheirTimings() throws Exception {
        List<NetworkMetrics> reported = new ArrayList<>();
        AppInitializer.setStatsListener(reported::add);
        String url = "http://localhost:" + server.getAddress().getPort() + "/ping";
        AppInitializer<String> engine = new AppInitializer<>(context, new Upload(context, url), new Plain());

        try (Response response = engine.client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals("ok", response.body().string());
        }

        assertEquals(1, reported.size());
        NetworkMetrics metrics = reported.get(0);
        assertEquals(url, metrics.url.toString());
        assertTrue(metrics.ended);
        assertEquals(200, metrics.responseCode);
        assertEquals(1, metrics.calls.size());
        NetworkMetrics.ConnectionTimings connection = metrics.calls.get(0).connections.get(0);
        assertTrue(connection.address.getAddress().isLoopbackAddress());
        assertEquals(1, metrics.calls.get(0).requests.size());
        assertNotNull(String.valueOf(metrics));
    }

    @Test
    public void aFollowedRedirectEndsTheCallAndIsReported() throws Exception {
        server.createContext("/old", exchange -> {
            exchange.getResponseHeaders().add("Location", "/ping");
            exchange.sendResponseHeaders(301, -1);
            exchange.close();
        });
        List<NetworkMetrics> reported = new ArrayList<>();
        AppInitializer.setStatsListener(reported::add);
        String url = "http://localhost:" + server.getAddress().getPort() + "/old";
        AppInitializer<String> engine = new AppInitializer<>(context, new Upload(context, url), new Plain());

        try (Response response = engine.client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals("ok", response.body().string());
        }

        assertEquals(1, reported.size());
        assertTrue(reported.get(0).ended);
        assertEquals(200, reported.get(0).responseCode);
    }

    @Test
    public void aFailedCallIsReportedWithItsFailure() throws Exception {
        List<NetworkMetrics> reported = new ArrayList<>();
        AppInitializer.setStatsListener(reported::add);
        int port = server.getAddress().getPort();
        server.stop(0);
        String url = "http://localhost:" + port + "/ping";
        AppInitializer<String> engine = new AppInitializer<>(context, new Upload(context, url), new Plain());

        try {
            engine.client.newCall(new Request.Builder().url(url).build()).execute();
            fail("no connection expected");
        } catch (IOException expected) {
        }

        assertEquals(1, reported.size());
        assertNotNull(reported.get(0).failure);
        assertFalse(reported.get(0).ended);
    }
}
