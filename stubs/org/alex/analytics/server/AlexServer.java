package org.alex.analytics.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's servers (analytics, device-id report, crash report, patch files), which can't be had:
 * an HTTP server on loopback (127.0.0.1, a free port) that keeps the body of every POST by its path and answers GET
 * with the files a test put under a path. The app reaches it through the app.host setting (see url()).
 */
public final class AlexServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, List<String>> received = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public AlexServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] answer = new byte[0];
        int code = 200;
        String body = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            answer = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
        } else if (files.containsKey(path)) {
            answer = files.get(path);
        } else {
            code = 404;
        }
        exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
        // kept once answered, so a test that stops the server after seeing it never cuts the answer off
        if (body != null) {
            synchronized (AlexServer.this) {
                received.computeIfAbsent(path, k -> new ArrayList<>()).add(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** The address to give the app as its app.host setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The bodies POSTed to this path, oldest first. */
    public synchronized List<String> received(String path) {
        List<String> bodies = received.get(path);
        return bodies == null ? new ArrayList<>() : new ArrayList<>(bodies);
    }

    public void putFile(String path, byte[] content) {
        files.put(path, content);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
