package zhx.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zhx.application.activity.OrderQueryActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendTestBase {

    private LoginActivity signIn(int targetActivity, String username, String password) {
        registerDevice();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("targetActivity", targetActivity);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_login_username)).setText(username);
        ((EditText) a.findViewById(R.id.et_login_password)).setText(password);
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    @Test
    public void knownUserIsStoredAndGoesOnToMyOrders() {
        LoginActivity a = signIn(2, "zhangsan", "123456");
        waitFor(a::isFinishing);
        String token = pref("AccessToken");
        assertEquals("zhangsan", backend.accessTokens.get(token));
        assertEquals("zhangsan", pref("username"));
        assertTrue(pref("user_key").startsWith("UK"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderQueryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ALL", next.getStringExtra("searchType"));
    }

    @Test
    public void otherTargetsReturnToTheCaller() {
        LoginActivity a = signIn(9, "zhangsan", "123456");
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity a = signIn(2, "zhangsan", "654321");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(pref("AccessToken"));
        assertTrue(!a.isFinishing());
    }

    @Test
    public void emptyPasswordIsNotSent() {
        signIn(2, "zhangsan", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests.isEmpty());
    }
}
