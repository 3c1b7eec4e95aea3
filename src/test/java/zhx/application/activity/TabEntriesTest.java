package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import zhx.application.BackendTestBase;
import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.safe.SafeSetActivity;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.umesdk.FlightAttentionActivityMine;
import zhx.application.umesdk.FlightListActivity;
import zhx.application.view.ServiceLoginDialog;

/** MainActivity's tabs, started as its TabSpecs do (Robolectric cannot host them in a LocalActivityManager). */
@RunWith(RobolectricTestRunner.class)
public class TabEntriesTest extends BackendTestBase {

    private Activity tab;

    private Intent click(int id) {
        tab.findViewById(id).performClick();
        return shadowOf(tab).getNextStartedActivity();
    }

    private void assertOpens(Class<?> screen, int id) {
        assertEquals(screen.getName(), click(id).getComponent().getClassName());
    }

    @Test
    public void homeTab() {
        tab = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        assertOpens(IntlFlightSearchActivity.class, R.id.home_flight_booking);
        assertOpens(TicketCheckInActivity.class, R.id.home_check_in);
        assertOpens(SearchServiceProviderActivity.class, R.id.home_service_provider);
        assertOpens(AdditionalServiceActivity.class, R.id.home_additional_service);
    }

    @Test
    public void homeTabRecommendationsAskForLoginFirst() {
        ServiceLoginResponse.getInstance().setFastLogin(false);
        tab = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        assertEquals(null, click(R.id.home_intl_rec));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ServiceLoginDialog && dialog.isShowing());
        assertEquals(tab.getString(R.string.intl_rec_login_notice), ((TextView) dialog.findViewById(R.id.notice_text)).getText().toString());
        // the account login goes on to the recommendations (LoginActivity's target 12)
        dialog.findViewById(R.id.login_button).performClick();
        Intent login = shadowOf(tab).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(12, login.getIntExtra("targetActivity", 0));

        putPref("username", "zhangsan");
        assertOpens(IntlFlightRecActivity.class, R.id.home_intl_rec);
    }

    @Test
    public void flightTabPicksCitiesThroughMainActivityAndOpensTheFlightStatusScreens() {
        tab = Robolectric.buildActivity(FlightDynamicsActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(tab).setParent(main);
        String[][] cities = {{"北京", "PEK"}, {"上海", "SHA"}};
        int[] rows = {R.id.flight_dep_city, R.id.flight_des_city};
        for (int i = 0; i < rows.length; i++) {
            tab.findViewById(rows[i]).performClick();
            ShadowActivity.IntentForResult city = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(CityActivity.class.getName(), city.intent.getComponent().getClassName());
            // MainActivity.onActivityResult hands the picked city to the flight tab
            ((FlightDynamicsActivity) tab).onActivityResult(city.requestCode, Activity.RESULT_OK,
                    new Intent().putExtra("cityName", cities[i][0]).putExtra("cityCode", cities[i][1]));
        }

        Intent list = click(R.id.flight_search);
        assertEquals(FlightListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("北京 - 上海", list.getStringExtra("title"));
        assertEquals("PEK", list.getStringExtra("dep_code"));
        assertEquals("SHA", list.getStringExtra("des_code"));
        assertOpens(FlightAttentionActivityMine.class, R.id.flight_followed);
    }

    @Test
    public void mineTab() {
        tab = Robolectric.buildActivity(MineCenterNewActivity.class).setup().get();
        assertOpens(PassengerMessageActivity.class, R.id.mine_passengers);
        assertOpens(AddressMessageActivity.class, R.id.mine_addresses);
        assertOpens(MessageCenter.class, R.id.mine_messages);
        assertOpens(SafeSetActivity.class, R.id.mine_safe_set);
        assertOpens(AboutUsActivity.class, R.id.mine_about_us);
        assertOpens(ContactMessageActivity.class, R.id.mine_contacts);
        assertOpens(EditPasswordActivity.class, R.id.mine_password);
        assertOpens(BindingPhoneActivity.class, R.id.mine_binding_phone);
    }
}
