package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zhx.application.BackendTestBase;
import zhx.application.manager.UserManager;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest extends BackendTestBase {

    @Test
    public void appOutClearsTheLoginAndTellsTheServer() {
        String device = registerDevice();
        String token = backend.newToken();
        backend.accessTokens.put(token, "zhangsan");
        putPref("AccessToken", token);
        putPref("username", "zhangsan");
        putPref("user_key", "UKzhangsan");
        putPref("limit_key", "x");

        OrderQueryActivity a = Robolectric.buildActivity(OrderQueryActivity.class).setup().get();
        a.appOut(a);
        assertFalse(UserManager.isLogin());
        assertNull(pref("AccessToken"));
        assertNull(pref("limit_key"));

        waitFor(() -> pref("user_key") != null);
        assertFalse(backend.accessTokens.containsKey(token));
        assertEquals(backend.deviceTokens.get(device), pref("user_key"));
    }
}
