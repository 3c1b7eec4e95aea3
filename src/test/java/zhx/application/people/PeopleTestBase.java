package zhx.application.people;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import zhx.application.BackendTestBase;

/**
 * A signed-in user ("zhangsan") and the steps of moving between the people screens.
 */
public abstract class PeopleTestBase extends BackendTestBase {

    protected void signIn() {
        registerDevice();
        String token = backend.newToken();
        backend.accessTokens.put(token, "zhangsan");
        putPref("AccessToken", token);
        putPref("username", "zhangsan");
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen that `from` started for a result, started as the app starts it. */
    protected static class Step<T extends Activity> {
        final Activity from;
        public final ShadowActivity.IntentForResult request;
        public final T screen;

        Step(Activity from, Class<T> type) {
            this.from = from;
            this.request = shadowOf(from).getNextStartedActivityForResult();
            assertEquals(type.getName(), request.intent.getComponent().getClassName());
            this.screen = start(type, request.intent);
        }

        /** Waits until the screen closes and hands its result back to the one that started it. */
        public Step<T> handBack() {
            waitFor(screen::isFinishing);
            shadowOf(from).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            return this;
        }
    }

    protected static <T extends Activity> Step<T> next(Activity from, Class<T> type) {
        return new Step<>(from, type);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected List<Object> stored(String name) {
        return backend.records(name + ":zhangsan");
    }
}
