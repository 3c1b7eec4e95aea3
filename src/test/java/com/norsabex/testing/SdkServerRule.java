package com.norsabex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norsabex.business.InitManager;
import com.norsabex.business.InstallCallback;
import com.norsabex.umesdk.helper.Global;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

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

    /** Installs the SDK for APP_ID on the stand-in, as the app does at its start, and waits for the answer. */
    public static void installSdk() {
        final boolean[] done = new boolean[1];
        InitManager manager = new InitManager(RuntimeEnvironment.getApplication());
        manager.setInstallCallback(new InstallCallback() {
            public void success() {
                done[0] = true;
            }

            public void fail() {
                done[0] = true;
            }
        });
        manager.install(APP_ID, APP_KEY, false);
        waitFor(() -> done[0]);
    }

    /** Runs the main looper until the condition holds, at most 10 s (answers arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }
}
