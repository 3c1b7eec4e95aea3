package com.dx.mobile.risk.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {

    private static final char[] PASS = "changeit".toCharArray();

    private final Application app = RuntimeEnvironment.getApplication();
    private final BlockingQueue<String[]> received = new ArrayBlockingQueue<>(10);
    private HttpServer server;

    @Before
    public void setUp() {
        ContextProvider.init(app);
        DeviceInfoCollector.telephonyManager = null;
        DeviceInfoCollector.wifiManager = null;
        DeviceInfoCollector.powerManager = null;
        DeviceInfoCollector.initServices();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
    }

    @Test
    public void gettersReturnTheDevicesValues() throws Exception {
        Settings.System.putString(app.getContentResolver(), "development_settings_enabled", "1");

        JSONObject build = new JSONObject(DeviceInfoCollector.getBuildInfo());
        assertEquals(android.os.Build.MODEL, build.getString("K18"));
        assertEquals("35", build.getString("K906"));

        DisplayMetrics dm = new DisplayMetrics();
        app.getSystemService(android.view.WindowManager.class).getDefaultDisplay().getRealMetrics(dm);
        assertEquals(dm.widthPixels + "x" + dm.heightPixels,
                new JSONObject(DeviceInfoCollector.getScreenInfo()).getString("K111"));

        JSONObject storage = new JSONObject(DeviceInfoCollector.getStorageInfo());
        assertTrue(storage.getString("K67").matches("\\d+,\\d+"));

        JSONObject appInfo = new JSONObject(DeviceInfoCollector.getAppInfo());
        assertEquals("zhx.application", appInfo.getString("K2"));
        assertEquals("1", new JSONObject(DeviceInfoCollector.getSettingsInfo()).getString("K1511"));
    }

    @Test
    public void phoneAndLocationReadingsNeedTheirPermissions() throws Exception {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei(0, "861234567890123");

        assertEquals("", new JSONObject(DeviceInfoCollector.getDeviceIds()).getString("K46"));
        assertEquals("", DeviceInfoCollector.getCellInfo());
        assertEquals("", DeviceInfoCollector.getLocationInfo());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("861234567890123", new JSONObject(DeviceInfoCollector.getDeviceIds()).getString("K46"));
    }

    @Test
    public void appListIsGzippedAndBase64Encoded() throws Exception {
        byte[] zipped = Base64.decode(DeviceInfoCollector.getEncodedAppList(), Base64.NO_WRAP | Base64.URL_SAFE);
        JSONArray apps = new JSONArray(new String(readAll(new GZIPInputStream(new ByteArrayInputStream(zipped))), "UTF-8"));
        assertTrue(apps.toString().contains("\"zhx.application\""));
    }

    @Test
    public void requestPostsTheBytesAndReturnsTheAnswer() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String url = start(server, "http");

        byte[] answer = DeviceInfoCollector.request(2, url, "{\"K2\":\"zhx\"}".getBytes("UTF-8"), false, "json");

        assertEquals("ok:{\"K2\":\"zhx\"}", new String(answer, "UTF-8"));
        assertArrayEquals(new String[]{"POST", "application/json", "STEE-SDK", "{\"K2\":\"zhx\"}"},
                received.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void requestHttpsSendsOverTlsToThePinnedHost() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        server = httpsServer("CN=*.sdk-host.example");
        String url = start(server, "https");

        byte[] answer = DeviceInfoCollector.request(2, url, new byte[]{1, 2, 3}, true, "bin");

        assertEquals("ok:\u0001\u0002\u0003", new String(answer, "UTF-8"));
        assertEquals("application/octet-stream", received.poll(1, TimeUnit.SECONDS)[1]);
    }

    @Test
    public void pinnedRequestRefusesAnotherHostsCertificate() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        server = httpsServer("CN=other.example");
        String url = start(server, "https");

        assertNull(DeviceInfoCollector.requestHttps(2, url, new byte[]{1}, true, "bin"));
        assertEquals("ok:\u0001", new String(DeviceInfoCollector.requestHttps(2, url, new byte[]{1}, false, "bin"), "UTF-8"));
    }

    @Test
    public void sendAsyncDeliversInTheBackground() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String url = start(server, "http");

        DeviceInfoCollector.sendAsync(2, url, "risk".getBytes("UTF-8"), false, "json");

        assertEquals("risk", received.poll(5, TimeUnit.SECONDS)[3]);
    }

    @Test
    public void unreachableServerOrNoInternetPermissionGivesNull() throws Exception {
        assertNull(DeviceInfoCollector.requestHttp(2, "http://127.0.0.1:1/", new byte[]{1}, false, "json"));
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        assertNull(DeviceInfoCollector.requestHttp(2, "http://127.0.0.1:1/", new byte[]{1}, false, "json"));
        assertFalse(received.size() > 0);
    }

    // answers "ok:" + the body it received, and records method, content type, agent and body
    private String start(HttpServer s, String scheme) {
        s.createContext("/risk", (HttpExchange exchange) -> {
            String body = new String(readAll(exchange.getRequestBody()), "UTF-8");
            received.add(new String[]{exchange.getRequestMethod(),
                    exchange.getRequestHeaders().getFirst("Content-type"),
                    exchange.getRequestHeaders().getFirst("User-Agent"), body});
            byte[] out = ("ok:" + body).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        s.start();
        return scheme + "://127.0.0.1:" + s.getAddress().getPort() + "/risk";
    }

    // an HTTPS server with a self-signed certificate for 127.0.0.1 made by keytool, which the
    // platform trust store (javax.net.ssl.trustStore) is then told to trust
    private HttpsServer httpsServer(String dname) throws Exception {
        File dir = Files.createTempDirectory("risk-tls").toFile();
        File keys = new File(dir, "server.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", dname,
                "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", keys.getPath(),
                "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            keyStore.load(in, PASS);
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, PASS);
        trust.setCertificateEntry("server", keyStore.getCertificate("server"));
        File trustFile = new File(dir, "trust.p12");
        try (FileOutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, PASS);
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASS);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context));
        return https;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[256];
        int read;
        while ((read = in.read(buf)) > 0) {
            out.write(buf, 0, read);
        }
        return out.toByteArray();
    }
}
