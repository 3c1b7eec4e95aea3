package zhx.application.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.AddPassengerActivity;
import zhx.application.activity.EditPassengerActivity;
import zhx.application.activity.PassengerMessageActivity;

@RunWith(RobolectricTestRunner.class)
public class PassengersTest extends PeopleTestBase {

    static void fill(Activity a, String surname, String givenname, String idNumber, String contact) {
        type(a, R.id.et_surname_zh, surname);
        type(a, R.id.et_givenname_zh, givenname);
        type(a, R.id.et_id_number, idNumber);
        type(a, R.id.et_contact, contact);
    }

    private static String rowText(ListView lv, int position, int id) {
        View row = lv.getAdapter().getView(position, null, lv);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addEditAndDeleteAPassenger() {
        signIn();
        PassengerMessageActivity list = start(PassengerMessageActivity.class);
        waitFor(() -> list.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.bt_nomessage_add).performClick();
        Step<AddPassengerActivity> add = next(list, AddPassengerActivity.class);
        fill(add.screen, "张", "三", "110105199003071239", "13800138000");
        add.screen.findViewById(R.id.bt_save).performClick();
        add.handBack();
        ListView lv = list.findViewById(R.id.lv_linkman);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("张三", rowText(lv, 0, R.id.tv_item_name));
        assertEquals("身份证 110105******071239", rowText(lv, 0, R.id.tv_item_ID));
        assertEquals("138****8000", rowText(lv, 0, R.id.tv_item_number));
        assertEquals(1, stored("passengers").size());

        shadowOf(lv).performItemClick(0);
        Step<EditPassengerActivity> edit = next(list, EditPassengerActivity.class);
        assertEquals("110105199003071239", text(edit.screen, R.id.et_id_number));
        type(edit.screen, R.id.et_contact, "13900139000");
        edit.screen.findViewById(R.id.bt_save).performClick();
        edit.handBack();
        assertEquals("139****9000", rowText(lv, 0, R.id.tv_item_number));
        assertEquals("13900139000", ((JsonObject) stored("passengers").get(0)).get("contact").getAsString());

        shadowOf(lv).performItemClick(0);
        Step<EditPassengerActivity> delete = next(list, EditPassengerActivity.class);
        delete.screen.findViewById(R.id.bt_delete).performClick();
        delete.handBack();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_data).getVisibility());
        assertTrue(stored("passengers").isEmpty());
    }

    @Test
    public void aBadOrEmptyIdNumberIsRefusedBeforeAnythingIsSent() {
        signIn();
        AddPassengerActivity add = start(AddPassengerActivity.class);
        Button save = add.findViewById(R.id.bt_save);
        fill(add, "张", "三", "", "13800138000");
        save.performClick();
        assertEquals("证件号不能为空", text(add, R.id.tv_erroy));
        type(add, R.id.et_id_number, "110105199003071230"); // wrong check digit
        save.performClick();
        assertEquals("身份证不合法", text(add, R.id.tv_erroy));
        ((RadioButton) add.findViewById(R.id.rb_hz)).setChecked(true);
        type(add, R.id.et_id_number, "E12");
        save.performClick();
        assertEquals("护照号不合法", text(add, R.id.tv_erroy));
        assertFalse(add.isFinishing());
        assertTrue(backend.requests.isEmpty());
    }

    @Test
    public void aSignInTheServerNoLongerKnowsAsksToSignInAgain() {
        registerDevice();
        putPref("AccessToken", "expired");
        PassengerMessageActivity list = start(PassengerMessageActivity.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_relogin_ok).performClick();
        Intent login = shadowOf(list).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
