package zhx.application.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.activity.AddPassengerActivity;
import zhx.application.activity.AddTravelerFfpsActivity;
import zhx.application.activity.EditPassengerActivity;
import zhx.application.activity.EditTravelerFfpsActivity;
import zhx.application.activity.MainActivity;
import zhx.application.bean.passenger.Passenger;
import zhx.application.bean.passenger.TravelerFfp;
import zhx.application.view.EasyPickerView;

@RunWith(RobolectricTestRunner.class)
public class FrequentFlyerCardsTest extends PeopleTestBase {

    @Before
    public void newInstallGetsTheCardKindsAtItsStart() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> pref("ffpinfo") != null);
    }

    /** Opens the card-kind picker, drags it down the list by `steps` rows and confirms. */
    static void pick(Activity a, int steps) {
        a.findViewById(R.id.et_select_travelerffps).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EasyPickerView picker = popup.getContentView().findViewById(R.id.picker_view);
        float row = 40 * picker.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100 + row * steps, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 100, 0));
        popup.getContentView().findViewById(R.id.txtv_complete).performClick();
    }

    private static String card(LinearLayout ffps, int i) {
        return ((TextView) ffps.getChildAt(i)).getText().toString();
    }

    @Test
    public void addEditAndRemoveACardOfAPassenger() {
        signIn();
        AddPassengerActivity add = start(AddPassengerActivity.class);
        LinearLayout ffps = add.findViewById(R.id.ll_ffps);
        add.findViewById(R.id.bt_add_ffp).performClick();
        Step<AddTravelerFfpsActivity> newCard = next(add, AddTravelerFfpsActivity.class);
        pick(newCard.screen, 1);
        assertEquals("东航万里行", text(newCard.screen, R.id.et_select_travelerffps));
        type(newCard.screen, R.id.cet_ffpNumber, "600123456");
        newCard.screen.findViewById(R.id.bt_add_travelerffps).performClick();
        newCard.handBack();
        assertEquals("东航万里行  600123456", card(ffps, 0));

        ffps.getChildAt(0).performClick();
        Step<EditTravelerFfpsActivity> change = next(add, EditTravelerFfpsActivity.class);
        type(change.screen, R.id.cet_ffpNumber, "600999888");
        change.screen.findViewById(R.id.bt_edit_travelerffps).performClick();
        change.handBack();
        assertEquals("东航万里行  600999888", card(ffps, 0));

        PassengersTest.fill(add, "张", "三", "110105199003071239", "13800138000");
        add.findViewById(R.id.bt_save).performClick();
        waitFor(add::isFinishing);
        JsonArray saved = ((JsonObject) stored("passengers").get(0)).getAsJsonArray("travelerFfps");
        assertEquals("MU", saved.get(0).getAsJsonObject().get("ffpCode").getAsString());
        assertEquals("600999888", saved.get(0).getAsJsonObject().get("ffpNumber").getAsString());

        Passenger passenger = (Passenger) shadowOf(add).getResultIntent().getSerializableExtra("passenger");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPassengerActivity.class);
        intent.putExtra("passenger", passenger);
        EditPassengerActivity edit = start(EditPassengerActivity.class, intent);
        LinearLayout editFfps = edit.findViewById(R.id.ll_ffps);
        assertEquals("东航万里行  600999888", card(editFfps, 0));
        editFfps.getChildAt(0).performClick();
        Step<EditTravelerFfpsActivity> remove = next(edit, EditTravelerFfpsActivity.class);
        remove.screen.findViewById(R.id.bt_delete).performClick();
        remove.handBack();
        assertEquals(0, editFfps.getChildCount());
        edit.findViewById(R.id.bt_save).performClick();
        waitFor(edit::isFinishing);
        assertEquals(0, ((JsonObject) stored("passengers").get(0)).getAsJsonArray("travelerFfps").size());
    }

    @Test
    public void aSecondCardOfOneKindOrANumberNotOfTheKindsPatternIsRefused() {
        ArrayList<TravelerFfp> has = new ArrayList<>();
        has.add(new TravelerFfp(0, "CA", "国航知音卡", "123456789012", null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTravelerFfpsActivity.class);
        intent.putExtra("travelerFfps", has);
        AddTravelerFfpsActivity a = start(AddTravelerFfpsActivity.class, intent);
        View add = a.findViewById(R.id.bt_add_travelerffps);
        pick(a, 0);
        type(a, R.id.cet_ffpNumber, "123456789013");
        add.performClick();
        assertEquals("常客卡类型已存在！请重新选择", text(a, R.id.tv_erroy));
        pick(a, 1);
        type(a, R.id.cet_ffpNumber, "60012");
        add.performClick();
        assertEquals("常客卡号错误！请重新输入", text(a, R.id.tv_erroy));
        assertFalse(a.isFinishing());

        has.add(new TravelerFfp(0, "MU", "东航万里行", "600123456", null));
        Intent change = new Intent(RuntimeEnvironment.getApplication(), EditTravelerFfpsActivity.class);
        change.putExtra("travelerFfp", has.get(1)).putExtra("travelerFfps", has);
        EditTravelerFfpsActivity edit = start(EditTravelerFfpsActivity.class, change);
        pick(edit, 0);
        edit.findViewById(R.id.bt_edit_travelerffps).performClick();
        assertEquals("常客卡类型已存在！请重新选择", text(edit, R.id.tv_erroy));
        assertFalse(edit.isFinishing());
    }
}
