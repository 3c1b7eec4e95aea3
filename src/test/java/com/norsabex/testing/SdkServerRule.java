package com.norsabex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norsabex.umesdk.helper.Global;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import sdkserver.SdkServer;

/**
 * Starts the SDK server stand-in on 127.0.0.1 (port 0) with app "app1" registered, and points the
 * SDK at it through Global.setBase_url.
 */
public class SdkServerRule extends ExternalResource {
    public static final String APP_ID = "app1";
    public static final String APP_KEY = "key1";

    public SdkServer server;

    @Override
    protected void before() throws Throwable {
        server = new SdkServer(0).registerApp(APP_ID).start();
        Global.context = RuntimeEnvironment.getApplication();
        Global.setBase_url(server.baseUrl());
        Global.set_id(APP_ID);
        Global.set_key(APP_KEY);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until {@code done} holds (at most 10 s). */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
