package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import zhx.application.BackendTestBase;
import zhx.application.LoginActivity;
import zhx.application.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTestBase {

    private static int imageRes(MainActivity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static boolean bold(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getTypeface() == Typeface.defaultFromStyle(Typeface.BOLD);
    }

    @Test
    public void fourTabsSwitchWithTheirIcons() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabhost = a.findViewById(android.R.id.tabhost);
        for (String tag : new String[]{MainActivity.TAB_FLIGHT, MainActivity.TAB_HOME, MainActivity.TAB_HELP, MainActivity.TAB_MINE}) {
            assertNotNull(shadowOf(tabhost).getSpecByTag(tag));
        }
        assertEquals(MainActivity.TAB_HOME, tabhost.getCurrentTabTag());

        a.findViewById(R.id.tab_flight).performClick();
        assertEquals(MainActivity.TAB_FLIGHT, tabhost.getCurrentTabTag());
        assertEquals(R.drawable.tab_flight_selected, imageRes(a, R.id.iv_flight));
        assertTrue(bold(a, R.id.tv_flight));

        a.findViewById(R.id.tab_help).performClick();
        assertEquals(MainActivity.TAB_HELP, tabhost.getCurrentTabTag());
        assertEquals(R.drawable.tab_help_selected, imageRes(a, R.id.iv_help));
        assertEquals(R.drawable.tab_flight_normal, imageRes(a, R.id.iv_flight));

        a.findViewById(R.id.tab_mine).performClick();
        assertEquals(MainActivity.TAB_MINE, tabhost.getCurrentTabTag());
        assertEquals(R.drawable.tab_mine_selected, imageRes(a, R.id.iv_mine));

        a.findViewById(R.id.tab_home).performClick();
        assertEquals(MainActivity.TAB_HOME, tabhost.getCurrentTabTag());
        assertEquals(R.drawable.tab_mine_normal, imageRes(a, R.id.iv_mine));
        assertTrue(!bold(a, R.id.tv_mine));
    }

    @Test
    public void myOrderWhileLoggedOutOpensLogin() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.ll_my_order).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("targetActivity", 0));
    }

    @Test
    public void myOrderWhileLoggedInOpensOrderQuery() {
        putPref("AccessToken", "token");
        putPref("username", "zhangsan");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.ll_my_order).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderQueryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ALL", next.getStringExtra("searchType"));
    }

    @Test
    public void firstResumeGetsDeviceTokenAndNextStartTheHolidays() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> pref("DeviceToken") != null);
        String token = pref("DeviceToken");
        assertEquals(32, token.length());
        assertEquals(backend.deviceTokens.get(token), pref("user_key"));
        assertEquals("1.0.0", pref("AppVersion"));
        first.pause().stop().destroy();

        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> pref("holidayInfo") != null);
        assertTrue(pref("holidayInfo").contains("国庆节"));
        assertNotNull(backend.requests.stream().filter(r -> r.path.equals("app/calendar/holiday")
                && token.equals(r.header("DeviceToken"))).findFirst().orElse(null));
    }

    @Test
    public void withoutPhonePermissionNoTokenIsAsked() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, pref("DeviceToken"));
        assertTrue(backend.requests.isEmpty());
    }
}
