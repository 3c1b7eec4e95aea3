package zhx.application.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import zhx.application.LoginActivity;
import zhx.application.LoginActivityTest;
import zhx.application.R;
import zhx.application.activity.MineCenterNewActivity;
import zhx.application.activity.MyEvalueteActivity;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.view.ServiceLoginDialog;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends PeopleTestBase {

    @Test
    public void logoutEndsTheSessionOnTheServerAndTheTabShowsIt() {
        signIn();
        String token = pref("AccessToken");
        MineCenterNewActivity tab = start(MineCenterNewActivity.class);
        assertEquals("zhangsan", text(tab, R.id.mine_user));
        tab.findViewById(R.id.mine_logout).performClick();
        waitFor(() -> pref("user_key") != null);
        assertFalse(backend.accessTokens.containsKey(token));
        assertEquals(backend.deviceTokens.get(pref("DeviceToken")), pref("user_key"));
        assertNull(pref("AccessToken"));
        assertNull(pref("username"));
        assertEquals("未登录", text(tab, R.id.mine_user));
        assertEquals(View.GONE, tab.findViewById(R.id.mine_logout).getVisibility());
    }

    @Test
    public void myEvaluationsAskForASignInThroughTheProviderDialogThenOpen() {
        registerDevice();
        ServiceLoginResponse.getInstance().setFastLogin(false);
        ActivityController<MineCenterNewActivity> controller = Robolectric.buildActivity(MineCenterNewActivity.class).setup();
        MineCenterNewActivity tab = controller.get();
        tab.findViewById(R.id.mine_evaluations).performClick();
        ServiceLoginDialog dialog = (ServiceLoginDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.login_button).performClick();
        Intent login = shadowOf(tab).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity a = LoginActivityTest.signIn(login, "zhangsan", "123456");
        waitFor(a::isFinishing);
        assertEquals(MyEvalueteActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        controller.pause().resume();
        assertFalse(dialog.isShowing());
        tab.findViewById(R.id.mine_evaluations).performClick();
        assertEquals(MyEvalueteActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }
}
