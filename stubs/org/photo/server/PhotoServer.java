package org.photo.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Stand-in for the two servers of the photo flow, which can't be had: the cloud recognition API and the app's own
 * object-counting backend. An HTTP server on loopback (127.0.0.1, a free port) that the tests start; the app reaches
 * it through the app.host setting (see url()). It speaks what the app's code sends and reads, field names included
 * as the code holds them (blank or encoded hidden strings, used as they are):
 * <ul>
 * <li>GET (HttpClient.request): a token, {"": "/t&lt;n&gt;"}, which the app appends to its recognition address;</li>
 * <li>POST /&lt;TYPE&gt;/t&lt;n&gt; with the url-encoded base64 JPEG (AccessibilityAppScanner.postEncoded): the colours of
 * the photo as candidates scored by their share of the pixels, in the shape the type's parser reads (ImageResult and
 * MultiResult lists, WineResult, WordResultEntity lines, SignResultEntity landmark);</li>
 * <li>POST / multipart with the photo (FormUploader): the objects found in it, by thresholding against the
 * background (the border's brightness) and labelling connected regions, as boxes [l, t, r, b].</li>
 * </ul>
 * failNext(n) makes the next n requests answer 500. The remote config's path (/cloud/...) is not served here.
 */
public final class PhotoServer implements AutoCloseable {
    private static final String[] COLOURS = {"black", "white", "grey", "red", "yellow", "green", "cyan", "blue", "magenta"};

    private final HttpServer server;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final AtomicInteger issued = new AtomicInteger();
    private final AtomicInteger failures = new AtomicInteger();
    private final AtomicInteger requests = new AtomicInteger();

    public PhotoServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give the app as its app.host setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void failNext(int count) {
        failures.set(count);
    }

    /** How many requests reached the server. */
    public int requests() {
        return requests.get();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/cloud/")) {
            // the remote config's address (app.cloud.manager.CloudManager.PATH) is another server's
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        requests.incrementAndGet();
        byte[] body = readAll(exchange.getRequestBody());
        int code = 200;
        String answer;
        try {
            if (failures.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                code = 500;
                answer = "{}";
            } else if ("GET".equals(exchange.getRequestMethod())) {
                String token = "/t" + issued.incrementAndGet();
                tokens.add(token);
                answer = new JSONObject().put("", token).toString();
            } else {
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) {
                    answer = count(part(body, type.substring(type.indexOf("boundary=") + 9)));
                } else {
                    int slash = path.indexOf('/', 1);
                    if (slash < 0 || !tokens.contains(path.substring(slash))) {
                        code = 401;
                        answer = "{}";
                    } else {
                        String base64 = URLDecoder.decode(new String(body, StandardCharsets.UTF_8), "UTF-8");
                        answer = recognise(path.substring(1, slash), read(Base64.getDecoder().decode(base64.trim())));
                    }
                }
            }
        } catch (Exception e) {
            code = 400;
            answer = "{}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static BufferedImage read(byte[] bytes) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null) throw new IOException("not an image");
        return image;
    }

    /** The bytes of the multipart body's file part. */
    private static byte[] part(byte[] body, String boundary) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("filename=")) {
                String content = part.substring(head + 4, part.lastIndexOf("\r\n"));
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        throw new IOException("no file part");
    }

    private static int luminance(int rgb) {
        return (((rgb >> 16) & 255) * 299 + ((rgb >> 8) & 255) * 587 + (rgb & 255) * 114) / 1000;
    }

    private static int colour(int rgb) {
        int r = (rgb >> 16) & 255, g = (rgb >> 8) & 255, b = rgb & 255;
        int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        if (max < 60) return 0;
        if (max - min < 40) return max > 200 ? 1 : 2;
        float[] hsb = java.awt.Color.RGBtoHSB(r, g, b, null);
        int sector = Math.round(hsb[0] * 6) % 6; // red, yellow, green, cyan, blue, magenta
        return 3 + sector;
    }

    /** Candidates: each colour found in the photo, scored by its share of the pixels (in the colours' order). */
    private static String recognise(String type, BufferedImage image) throws JSONException {
        int[] counts = new int[COLOURS.length];
        int total = image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++) counts[colour(image.getRGB(x, y))]++;
        JSONArray list = new JSONArray();
        JSONArray words = new JSONArray();
        int top = 0;
        for (int i = 0; i < COLOURS.length; i++) {
            if (counts[i] > counts[top]) top = i;
            if (counts[i] * 100 < total) continue;
            float share = Math.round(counts[i] * 1000f / total) / 1000f;
            String name = COLOURS[i] + " object";
            list.put(new JSONObject().put("keyword", name).put("root", COLOURS[i]).put("name", name)
                    .put("score", share).put("probability", share)
                    .put("location", new JSONObject().put("left", 0).put("top", 0)
                            .put("width", image.getWidth()).put("height", image.getHeight())));
            words.put(new JSONObject().put("words", COLOURS[i] + " " + Math.round(share * 100) + "%"));
        }
        JSONObject answer = new JSONObject().put("log_id", System.nanoTime());
        if (type.equals("TYPE_RED_WINE")) {
            return answer.put("result_num", 1).put("result", new JSONObject()
                    .put("wineNameCn", COLOURS[top] + " wine").put("countryCn", "")).toString();
        }
        if (type.equals("TYPE_COMMON_SIGN")) {
            return answer.put("result", new JSONObject().put("landmark", COLOURS[top] + " landmark")).toString();
        }
        if (type.startsWith("TYPE_WORD")) {
            return answer.put("words_result_num", words.length()).put("words_result", words).toString();
        }
        return answer.put("result_num", list.length()).put("result", list).toString();
    }

    /** Objects: connected regions that differ from the background, as boxes, in the order they are met. */
    private static String count(byte[] photo) throws IOException, JSONException {
        BufferedImage image = read(photo);
        int w = image.getWidth(), h = image.getHeight();
        List<Integer> border = new ArrayList<>();
        for (int x = 0; x < w; x++) {
            border.add(luminance(image.getRGB(x, 0)));
            border.add(luminance(image.getRGB(x, h - 1)));
        }
        border.sort(null);
        int background = border.get(border.size() / 2);
        boolean[] fore = new boolean[w * h];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) fore[y * w + x] = Math.abs(luminance(image.getRGB(x, y)) - background) > 64;
        boolean[] seen = new boolean[w * h];
        JSONArray boxes = new JSONArray();
        int minArea = Math.max(16, w * h / 2000);
        int[] stack = new int[w * h];
        for (int start = 0; start < w * h; start++) {
            if (!fore[start] || seen[start]) continue;
            int l = w, t = h, r = 0, b = 0, area = 0, size = 0;
            stack[size++] = start;
            seen[start] = true;
            while (size > 0) {
                int p = stack[--size], x = p % w, y = p / w;
                area++;
                l = Math.min(l, x); r = Math.max(r, x); t = Math.min(t, y); b = Math.max(b, y);
                int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
                for (int n : next) {
                    if (n >= 0 && fore[n] && !seen[n]) {
                        seen[n] = true;
                        stack[size++] = n;
                    }
                }
            }
            if (area >= minArea) boxes.put(new JSONArray().put(l).put(t).put(r + 1).put(b + 1));
        }
        return new JSONObject().put("FlomVg==", 1)
                .put("EVQ2Ug==", new JSONObject().put("GFQ2QRxN", boxes)).toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
