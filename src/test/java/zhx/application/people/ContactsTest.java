package zhx.application.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zhx.application.R;
import zhx.application.activity.AddContactActivity;
import zhx.application.activity.ContactMessageActivity;
import zhx.application.activity.EditContactActivity;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends PeopleTestBase {

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addAContactAndSeeItStoredThenChangeIt() {
        signIn();
        ContactMessageActivity list = start(ContactMessageActivity.class);
        waitFor(() -> list.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.bt_nomessage_add).performClick();
        Step<AddContactActivity> add = next(list, AddContactActivity.class);
        type(add.screen, R.id.et_contact_name, "李四");
        type(add.screen, R.id.et_contact_phone, "13800138000");
        type(add.screen, R.id.et_contact_Email, "lisi@example.com");
        add.screen.findViewById(R.id.bt_add).performClick();
        add.handBack();

        ListView lv = list.findViewById(R.id.lv_linkman);
        assertEquals(1, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("李四", rowText(row, R.id.tv_item_name));
        assertEquals("13800138000", rowText(row, R.id.tv_item_number));
        JsonObject stored = (JsonObject) stored("contacts").get(0);
        assertEquals("李四", stored.get("name").getAsString());
        assertEquals("lisi@example.com", stored.get("email").getAsString());

        row.findViewById(R.id.im_message_go).performClick();
        Step<EditContactActivity> edit = next(list, EditContactActivity.class);
        assertEquals("李四", text(edit.screen, R.id.et_contact_name));
        type(edit.screen, R.id.et_contact_phone, "13900139000");
        edit.screen.findViewById(R.id.bt_save).performClick();
        edit.handBack();
        assertEquals("13900139000", rowText(lv.getAdapter().getView(0, null, lv), R.id.tv_item_number));
        assertEquals(1, stored("contacts").size());
    }

    @Test
    public void anEmptyNameOrABadPhoneNumberIsRefused() {
        signIn();
        AddContactActivity add = start(AddContactActivity.class);
        View save = add.findViewById(R.id.bt_add);
        type(add, R.id.et_contact_phone, "13800138000");
        assertFalse(save.isEnabled()); // no name: nothing to send
        type(add, R.id.et_contact_name, "李四");
        type(add, R.id.et_contact_phone, "1380013");
        assertTrue(save.isEnabled());
        save.performClick();
        assertEquals("手机输入有误，请重新输入", text(add, R.id.tv_erroy));
        assertEquals(View.VISIBLE, add.findViewById(R.id.iv_errorinfo).getVisibility());
        assertTrue(backend.requests.isEmpty());
        assertFalse(add.isFinishing());
    }

    @Test
    public void aNameTheServerRefusesShowsItsMessage() {
        signIn();
        AddContactActivity add = start(AddContactActivity.class);
        type(add, R.id.et_contact_name, "李"); // one character: the app lets it through, the server does not
        type(add, R.id.et_contact_phone, "13800138000");
        add.findViewById(R.id.bt_add).performClick();
        waitFor(() -> !text(add, R.id.tv_erroy).isEmpty());
        assertEquals("请输入中文姓名或者英文姓名", text(add, R.id.tv_erroy));
        assertTrue(stored("contacts").isEmpty());
    }
}
