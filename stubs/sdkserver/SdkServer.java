/*
 * Stand-in for the check-in SDK's backend server (Global.base_url, the "msky p3" API), which
 * cannot be had here. It listens on 127.0.0.1 and speaks the protocol of the SDK's
 * NetRequest/NetTask/RequestEncryptor/ResponseParser:
 *   POST <base_url><rname>?encrypt=1, body = Base64(AES/ECB/PKCS5(JSON of C2sBodyWrap))
 *   answer {"pret":1,"perror":0,"pmessage":"","ppid":rpid,"pname":rname,"pver":"1.0",
 *           "presp":{"perrcode":0,"pmessage":"","pdata":{...the s2c bean...}}}
 * A handler's refusal (SdkError) answers perrcode/pmessage without pdata; a request id no family
 * knows answers pret 0, perror 3.
 *
 * This file is the routing core. Each family of requests lives in its own file (an SdkFamily that
 * registers its request ids) and is added with one line in registerFamilies().
 *
 * Run alone: java sdkserver.SdkServer [port] [appId ...]   (prints the base url to give
 * Global.setBase_url)
 */
package sdkserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SdkServer {

    /** The path the SDK's Global.base_url names. */
    public static final String BASE_PATH = "/sdk/api/msky/p3/";

    static final Gson GSON = new GsonBuilder().create();

    private final Map<String, SdkHandler> routes = new ConcurrentHashMap<String, SdkHandler>();
    private final Map<Class<?>, SdkFamily> families = new ConcurrentHashMap<Class<?>, SdkFamily>();
    private final Set<String> apps = ConcurrentHashMap.newKeySet();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public SdkServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        registerFamilies();
    }

    /** One line per family of requests. */
    private void registerFamilies() {
        add(new AccountRequests());          // install, user bind, device token
        add(new FlightStatusRequests());     // flight status, follow and unfollow
        add(new CheckinRequests());          // online check-in, seat maps, boarding pass, cancel
    }

    private void add(SdkFamily family) {
        families.put(family.getClass(), family);
        family.register(this);
    }

    /** Routes request id {@code rpid} to {@code handler}. */
    public void on(String rpid, SdkHandler handler) {
        routes.put(rpid, handler);
    }

    /** Serves plain GET pages under {@code path} (pages the server hands out as URLs). */
    public void page(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    /** The family of the given class, for families that look into another's state. */
    public <T extends SdkFamily> T family(Class<T> type) {
        return type.cast(families.get(type));
    }

    /** Lets the app with this id use the server. */
    public SdkServer registerApp(String appId) {
        apps.add(appId);
        return this;
    }

    public boolean isRegisteredApp(String appId) {
        return appId != null && apps.contains(appId);
    }

    public SdkServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What to give Global.setBase_url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE_PATH;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getQuery();
            if (!"POST".equals(ex.getRequestMethod()) || !path.startsWith(BASE_PATH)
                    || !"encrypt=1".equals(query)) {
                reply(ex, 404, "not found");
                return;
            }
            JsonObject body;
            try {
                body = JsonParser.parseString(SdkCodec.decrypt(readAll(ex.getRequestBody()))).getAsJsonObject();
            } catch (Exception e) {
                reply(ex, 400, "bad request body");
                return;
            }
            SdkCall call = new SdkCall(this, body);
            if (!path.substring(BASE_PATH.length()).equals(call.rname)) {
                reply(ex, 404, "not found");
                return;
            }
            reply(ex, 200, GSON.toJson(answer(call)));
        } catch (Exception e) {
            reply(ex, 500, String.valueOf(e));
        }
    }

    private JsonObject answer(SdkCall call) {
        JsonObject root = new JsonObject();
        root.addProperty("ppid", call.rpid);
        root.addProperty("pname", call.rname);
        root.addProperty("pver", "1.0");
        SdkHandler handler = call.rpid == null ? null : routes.get(call.rpid);
        if (handler == null) {
            root.addProperty("pret", 0);
            root.addProperty("perror", 3);
            root.addProperty("pmessage", "不支持的请求：" + call.rpid);
            return root;
        }
        root.addProperty("pret", 1);
        root.addProperty("perror", 0);
        root.addProperty("pmessage", "");
        JsonObject presp = new JsonObject();
        try {
            if (!isRegisteredApp(call.appId)) {
                throw new SdkError(403, "应用未注册");
            }
            Object data = handler.handle(call);
            presp.addProperty("perrcode", 0);
            presp.addProperty("pmessage", "");
            presp.add("pdata", data == null ? new JsonObject() : GSON.toJsonTree(data));
        } catch (SdkError e) {
            presp.addProperty("perrcode", e.code);
            presp.addProperty("pmessage", e.getMessage());
        }
        root.add("presp", presp);
        return root;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int status, String text) throws IOException {
        reply(ex, status, status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8",
                text.getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    public static void main(String[] args) throws Exception {
        SdkServer server = new SdkServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        for (int i = 1; i < args.length; i++) {
            server.registerApp(args[i]);
        }
        server.start();
        System.out.println(server.baseUrl());
    }
}
