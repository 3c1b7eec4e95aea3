package zhx.application;

import com.norsabex.testing.SdkServerRule;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.AppBackend;
import zhx.application.util.SharedPrefUtils;

/**
 * Starts the backend stand-in on 127.0.0.1 (a free port) for each test and points the app at it.
 */
public abstract class BackendTestBase {

    protected AppBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppBackend.start(0);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (OkHttp answers arrive from other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        SdkServerRule.waitFor(condition);
    }

    protected static String pref(String key) {
        return SharedPrefUtils.getString(RuntimeEnvironment.getApplication(), key, null);
    }

    protected static void putPref(String key, String value) {
        SharedPrefUtils.putString(RuntimeEnvironment.getApplication(), key, value);
    }

    /** A device token that the server issued earlier, as stored after an earlier start. */
    protected String registerDevice() {
        String token = backend.newToken();
        backend.deviceTokens.put(token, "YK" + token.substring(0, 16));
        putPref("DeviceToken", token);
        return token;
    }
}
