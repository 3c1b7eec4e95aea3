package zhx.application.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.util.List;

import backend.PeopleEndpoints;
import zhx.application.R;
import zhx.application.activity.AddPassengerActivity;
import zhx.application.activity.EditPassengerActivity;
import zhx.application.activity.SelectPassengerActivity;
import zhx.application.bean.flight.PriceResponse;
import zhx.application.bean.passenger.Passenger;

@RunWith(RobolectricTestRunner.class)
public class SelectPassengerTest extends PeopleTestBase {

    static final String WANG_WU = "{\"surnameZh\":\"王\",\"givennameZh\":\"五\",\"surnameEn\":\"WANG\",\"givennameEn\":\"WU\","
            + "\"idType\":\"sfz\",\"idNumber\":\"440304198511204567\",\"bankCode\":\"123456\",\"nationality\":\"CN\","
            + "\"birthDay\":\"1985-11-20\",\"contact\":\"13800138000\","
            + "\"travelerIdCards\":[{\"idCardType\":\"sfz\",\"idCardNo\":\"440304198511204567\"}],"
            + "\"travelerFfps\":[{\"ffpCode\":\"CA\",\"ffpNumber\":\"123456789012\"}]}";
    /** no 开卡号 (bankCode) */
    static final String LI_SI = "{\"surnameZh\":\"李\",\"givennameZh\":\"四\",\"idType\":\"sfz\","
            + "\"idNumber\":\"310115199212017896\",\"contact\":\"13900139000\"}";

    @Test
    @SuppressWarnings("unchecked")
    public void picksCompletePassengersAndHandsThemBackToTheBooking() {
        signIn();
        PeopleEndpoints.addPassenger(backend, "zhangsan", WANG_WU);
        PeopleEndpoints.addPassenger(backend, "zhangsan", LI_SI);
        PeopleEndpoints.addPassenger(backend, "lisi", LI_SI); // another user's
        PriceResponse price = new PriceResponse();
        price.setAirlineFfpInfo(new PriceResponse.AirlineFfpInfo("CA", "国航知音卡"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPassengerActivity.class);
        intent.putExtra("data", price);
        SelectPassengerActivity a = start(SelectPassengerActivity.class, intent);
        ListView lv = a.findViewById(R.id.lv_passengers);
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(2, lv.getAdapter().getCount());

        View li = lv.getAdapter().getView(0, null, lv); // sorted by pinyin: 李 before 王
        View wang = lv.getAdapter().getView(1, null, lv);
        assertEquals("李四", ((TextView) li.findViewById(R.id.tv_item_name)).getText().toString());
        assertEquals(View.VISIBLE, li.findViewById(R.id.tv_item_tip).getVisibility());
        assertEquals("有常客卡", ((TextView) wang.findViewById(R.id.tv_item_status)).getText().toString());
        assertEquals(View.GONE, wang.findViewById(R.id.tv_item_tip).getVisibility());

        CheckBox liBox = li.findViewById(R.id.cb_selected);
        liBox.setChecked(true);
        assertFalse(liBox.isChecked());
        assertEquals("开卡号不能为空", ShadowToast.getTextOfLatestToast());
        ((CheckBox) wang.findViewById(R.id.cb_selected)).setChecked(true);

        a.findViewById(R.id.bt_passenger_sure).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        List<Passenger> picked = (List<Passenger>) shadowOf(a).getResultIntent().getSerializableExtra(SelectPassengerActivity.Passenger_key);
        assertEquals(1, picked.size());
        assertEquals("王", picked.get(0).getSurnameZh());
    }

    @Test
    public void aPassportPassengerAddedInTheAppKeepsIssueAndExpiryAndCanBePicked() {
        signIn();
        AddPassengerActivity add = start(AddPassengerActivity.class);
        PassengersTest.fill(add, "赵", "六", "E12345678", "13700137000");
        ((RadioButton) add.findViewById(R.id.rb_hz)).setChecked(true);
        type(add, R.id.et_surname_en, "ZHAO");
        type(add, R.id.et_givenname_en, "LIU");
        type(add, R.id.et_birthday, "1990-01-01");
        type(add, R.id.et_nationality, "CN");
        type(add, R.id.et_bank_code, "654321");
        type(add, R.id.et_issue, "cn");
        type(add, R.id.et_expiry_date, "2030-12-31");
        add.findViewById(R.id.bt_save).performClick();
        waitFor(add::isFinishing);

        // editing another field keeps the passport's issue country and expiry
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPassengerActivity.class);
        intent.putExtra("passenger", shadowOf(add).getResultIntent().getSerializableExtra("passenger"));
        EditPassengerActivity edit = start(EditPassengerActivity.class, intent);
        assertEquals("CN", text(edit, R.id.et_issue));
        type(edit, R.id.et_contact, "13700137001");
        edit.findViewById(R.id.bt_save).performClick();
        waitFor(edit::isFinishing);
        JsonObject card = ((JsonObject) stored("passengers").get(0)).getAsJsonArray("travelerIdCards").get(0).getAsJsonObject();
        assertEquals("2030-12-31", card.get("expiryDate").getAsString());

        intent = new Intent(RuntimeEnvironment.getApplication(), SelectPassengerActivity.class);
        intent.putExtra("data", new PriceResponse());
        SelectPassengerActivity select = start(SelectPassengerActivity.class, intent);
        ListView lv = select.findViewById(R.id.lv_passengers);
        waitFor(() -> lv.getAdapter() != null);
        CheckBox box = lv.getAdapter().getView(0, null, lv).findViewById(R.id.cb_selected);
        box.setChecked(true);
        assertTrue(box.isChecked());
    }
}
