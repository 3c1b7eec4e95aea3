package zhx.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zhx.application.activity.AddressMessageActivity;
import zhx.application.activity.ContactMessageActivity;
import zhx.application.activity.IntlFlightRecActivity;
import zhx.application.activity.IntlFlightSearchActivity;
import zhx.application.activity.MyEvalueteActivity;
import zhx.application.activity.OrderQueryActivity;
import zhx.application.activity.ServiceProviderEvaluateActivity;
import zhx.application.activity.TicketCheckInActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendTestBase {

    private LoginActivity signIn(int targetActivity, String username, String password) {
        registerDevice();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("targetActivity", targetActivity);
        return signIn(intent, username, password);
    }

    /** Signs in on the login screen started with this intent, as a user types and taps. */
    public static LoginActivity signIn(Intent intent, String username, String password) {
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
    public void signingInAgainFromContactsReturnsToThem() {
        registerDevice();
        putPref("AccessToken", "expired");
        ContactMessageActivity contacts = Robolectric.buildActivity(ContactMessageActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_relogin_ok).performClick();
        Intent login = shadowOf(contacts).getNextStartedActivity();
        assertEquals(3, login.getIntExtra("targetActivity", 0));

        LoginActivity a = signIn(login, "zhangsan", "123456");
        waitFor(a::isFinishing);
        Intent back = shadowOf(a).getNextStartedActivity();
        assertEquals(ContactMessageActivity.class.getName(), back.getComponent().getClassName());
        ContactMessageActivity again = Robolectric.buildActivity(ContactMessageActivity.class, back).setup().get();
        waitFor(() -> again.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void eachOtherTargetOpensItsPage() {
        int[] targets = {4, 5, 9, 10, 11, 12};
        Class<?>[] pages = {AddressMessageActivity.class, TicketCheckInActivity.class, ServiceProviderEvaluateActivity.class,
                MyEvalueteActivity.class, IntlFlightSearchActivity.class, IntlFlightRecActivity.class};
        for (int i = 0; i < targets.length; i++) {
            LoginActivity a = signIn(targets[i], "zhangsan", "123456");
            waitFor(a::isFinishing);
            assertEquals(pages[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void otherTargetsReturnToTheCaller() {
        LoginActivity a = signIn(1, "zhangsan", "123456");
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
