package zhx.application.providers;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;

import backend.AppBackend;
import zhx.application.BackendTestBase;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.view.StarRatingView;

/** The backend stand-in with a registered device, and no one signed in to the provider screens. */
public abstract class ProvidersTestBase extends BackendTestBase {

    @Before
    public void signedOut() {
        registerDevice();
        ServiceLoginResponse login = ServiceLoginResponse.getInstance();
        login.setFastLogin(false);
        login.setPhone(null);
        login.setFrom(0);
        login.setGpCode(null);
    }

    /** The request the app sent to one of GlobalConstants' URLs, or null. */
    protected AppBackend.Request sent(String url) {
        for (AppBackend.Request r : backend.requests) {
            if (url.endsWith("/" + r.path)) {
                return r;
            }
        }
        return null;
    }

    /** Touches the rating bar where the given rate (0-10) lies, as a finger would. */
    protected static void touch(StarRatingView bar, int rate) {
        float half = Math.min(bar.getHeight(), bar.getWidth() / 5f) / 2;
        float x = bar.getPaddingLeft() + rate * half - half / 2;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }
}
