// Stand-in for the app's backend server (the URLs in zhx.application.global.GlobalConstants), which
// cannot be had here. One small core: an HTTP server on 127.0.0.1 that answers by URL path, keeps
// device tokens, users and sign-in tokens in memory, and hands each request to the endpoint that a
// part registered. Each part adds its endpoints in its own class and lists it once in PARTS below.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import zhx.application.global.GlobalConstants;

public class AppBackend {

    /** A part's endpoints: registers its handlers on the server. */
    public interface Endpoints {
        void register(AppBackend server);
    }

    /** One line per part. */
    private static final Endpoints[] PARTS = {
            new StartEndpoints(),
            new MessagesEndpoints(),
            new ResultsEndpoints(),
            new VerifyEndpoints(),
            new ProvidersEndpoints(),
            new SearchEndpoints(),
            new PeopleEndpoints(),
            new OrderEndpoints(),
    };

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    public static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    /** device token -> anonymous user key (ykKey) */
    public final Map<String, String> deviceTokens = new ConcurrentHashMap<>();
    /** username -> password */
    public final Map<String, String> users = new ConcurrentHashMap<>();
    /** access token -> username */
    public final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    /** what endpoints store, by name (e.g. "checkLogs") */
    private final Map<String, List<Object>> records = new ConcurrentHashMap<>();
    /** every request served, for looking back at what the app sent */
    public final List<Request> requests = new CopyOnWriteArrayList<>();

    private AppBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        users.put("zhangsan", "123456");
        for (Endpoints part : PARTS) {
            part.register(this);
        }
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and points the app's GlobalConstants at it. */
    public static AppBackend start(int port) throws IOException {
        AppBackend backend = new AppBackend(port);
        backend.server.start();
        GlobalConstants.setServerUrl(backend.url());
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /**
     * Registers a handler for one of GlobalConstants' URLs (its path below the server URL).
     * Call before GlobalConstants is pointed elsewhere: the path is taken from the URL as it is now.
     */
    public void on(String globalConstantsUrl, Handler handler) {
        handlers.put(path(globalConstantsUrl), handler);
    }

    static String path(String url) {
        String base = GlobalConstants.getServerUrl();
        String rest = url.startsWith(base) ? url.substring(base.length()) : url.replaceFirst("^[a-z]+://[^/]+/", "");
        int q = rest.indexOf('?');
        return q < 0 ? rest : rest.substring(0, q);
    }

    public List<Object> records(String name) {
        return records.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The signed-in user named by the request's AccessToken header, or null. */
    public String user(Request request) {
        String token = request.header("AccessToken");
        return token == null ? null : accessTokens.get(token);
    }

    public boolean knownDevice(Request request) {
        String token = request.header("DeviceToken");
        return token != null && deviceTokens.containsKey(token);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            requests.add(request);
            Handler handler = handlers.get(request.path);
            reply = handler == null ? Reply.error(404, "404", "no such endpoint: " + request.path) : handler.handle(request);
        } catch (Exception e) {
            reply = Reply.error(500, "500", String.valueOf(e));
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static class Request {
        public final String method;
        public final String path;
        public final String body;
        public final Map<String, String> query = new HashMap<>();
        private final Map<String, String> headers = new HashMap<>();

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            String p = exchange.getRequestURI().getPath();
            path = p.startsWith("/") ? p.substring(1) : p;
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) {
                        query.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                    }
                }
            }
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
            }
            body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    public static class Reply {
        public final int status;
        public final String body;

        public Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        /** 200 with the object as JSON (a String is sent as it is). */
        public static Reply ok(Object body) {
            return new Reply(200, body instanceof String ? (String) body : GSON.toJson(body));
        }

        /** The app reads {"code","message"} from a failed answer (zhx.application.bean.ErrorMessage). */
        public static Reply error(int status, String code, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("message", message);
            return new Reply(status, o.toString());
        }
    }
}
