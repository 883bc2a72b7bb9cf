package org.n.account.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the maker's account server, which can't be had: an HTTP server on loopback (127.0.0.1, a free port)
 * that answers the two requests the app's login code sends (app.auth.login.step.LoginClient, AccountManager.logout);
 * the app reaches it through the app.host setting (see url()).
 * <ul>
 * <li>POST /account/login {"type", "loginName", "secret"}: an SMS step (type 9) signs in the account it names, as
 * {"code": 0, "data": {"userId": "u-&lt;name&gt;", "nickname": name, "token"}}; the account 100 and other types are
 * refused with {"code": 1001, "message": "unknown account"};</li>
 * <li>POST /account/logout: {}.</li>
 * </ul>
 */
public final class AccountServer implements AutoCloseable {
    private final HttpServer server;
    private final AtomicInteger logins = new AtomicInteger();

    public AccountServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give the app as its app.host setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** How many login requests reached the server. */
    public int logins() {
        return logins.get();
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        String answer = "{}";
        if (path.equals("/account/login")) {
            logins.incrementAndGet();
            try {
                JSONObject in = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String name = in.getString("loginName");
                answer = (in.getInt("type") == 9 && !"100".equals(name)
                        ? new JSONObject().put("code", 0).put("data", new JSONObject().put("userId", "u-" + name)
                                .put("nickname", name).put("token", "t1"))
                        : new JSONObject().put("code", 1001).put("message", "unknown account")).toString();
            } catch (Exception e) {
                code = 500;
            }
        } else if (!path.equals("/account/logout")) {
            code = 404;
        }
        byte[] bytes = code == 200 ? answer.getBytes(StandardCharsets.UTF_8) : new byte[0];
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
