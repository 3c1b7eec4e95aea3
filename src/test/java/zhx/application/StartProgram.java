package zhx.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import com.norsabex.umesdk.helper.Global;
import com.valbedor.mobilepayment.global.AsyGlobalInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import backend.AppBackend;
import sdkserver.SdkServer;
import standin.mobilepayment.PayServerStandIn;

/**
 * Starts the program here: the backend, SDK server and payment plug-in server stand-ins on 127.0.0.1, then the launcher activity of the
 * manifest under Robolectric; prints the texts on its screen and writes a PNG of it.
 * Not a test (its name does not end in Test): run it with
 * {@code mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false}
 * Options: -Dpng=FILE (default start-screen.png), -Dactivity=CLASS (another screen than the launcher),
 * -Dwait=MS (time the screen runs before it is read, default 1500), -Dport=N (backend port, default free).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void run() throws Exception {
        AppBackend backend = AppBackend.start(Integer.getInteger("port", 0));
        SdkServer sdk = startSdkServer();
        PayServerStandIn pay = new PayServerStandIn();
        AsyGlobalInfo.testURL = pay.start(0);
        ShadowView.setUseRealViewAnimations(true);
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent intent;
            String activity = System.getProperty("activity");
            if (activity != null && !activity.isEmpty()) {
                intent = new Intent(app, Class.forName(activity));
            } else {
                intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
            View root = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // the screen runs frame by frame: each frame drawn, as a device's display does
            for (long ms = 0, wait = Long.getLong("wait", 1500); ms < wait; ms += 16) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                if (screen.isFinishing()) {
                    break;
                }
                bitmap.eraseColor(0);
                root.draw(canvas);
            }
            System.out.println("backend: " + backend.url());
            System.out.println("sdk: " + sdk.baseUrl());
            System.out.println("screen: " + cls.getName());
            printTexts(root);

            bitmap.eraseColor(0);
            root.draw(canvas);
            File png = new File(System.getProperty("png", "start-screen.png")).getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("png: " + png);
        } finally {
            ShadowView.setUseRealViewAnimations(false);
            backend.stop();
            sdk.stop();
            pay.stop();
        }
    }

    /**
     * The SDK's server stand-in with the app ids the app sends, the SDK pointed at it
     * (test_url too: BaseActivity installs the SDK in debug mode, which switches to it).
     */
    public static SdkServer startSdkServer() throws IOException {
        SdkServer sdk = new SdkServer(0).registerApp("YOUR_NORSABEX_APP_ID").registerApp("YOUR_UME_APP_ID").start();
        Global.setBase_url(sdk.baseUrl());
        Global.test_url = sdk.baseUrl();
        return sdk;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("text: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
