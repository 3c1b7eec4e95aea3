package zhx.application.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zhx.application.R;
import zhx.application.activity.AddPostAddressActivity;
import zhx.application.activity.AddressMessageActivity;
import zhx.application.activity.EditPostAddressActivity;
import zhx.application.activity.SelectAddressActivity;
import zhx.application.activity.SelectAmericaCityActivity;
import zhx.application.activity.SelectProvinceActivity;
import zhx.application.bean.AmericaBean;
import zhx.application.bean.PostAddre;

@RunWith(RobolectricTestRunner.class)
public class AddressesTest extends PeopleTestBase {

    private static String address(ListView lv, int position) {
        View row = lv.getAdapter().getView(position, null, lv);
        return ((TextView) row.findViewById(R.id.tv_item_address)).getText().toString();
    }

    @Test
    public void addEditAndDeleteAnAddressWithTheProvincePicker() {
        signIn();
        AddressMessageActivity list = start(AddressMessageActivity.class);
        waitFor(() -> list.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.bt_nomessage_add).performClick();
        Step<AddPostAddressActivity> add = next(list, AddPostAddressActivity.class);

        add.screen.findViewById(R.id.tv_province).performClick();
        Step<SelectProvinceActivity> pick = next(add.screen, SelectProvinceActivity.class);
        ListView provinces = pick.screen.findViewById(R.id.list_province);
        waitFor(() -> provinces.getAdapter().getCount() == 3); // the domestic ones
        shadowOf(provinces).performItemClick(1);
        ListView cities = pick.screen.findViewById(R.id.list_city);
        assertEquals(3, cities.getAdapter().getCount());
        shadowOf(cities).performItemClick(1);
        pick.handBack();
        assertEquals("广东 深圳", text(add.screen, R.id.tv_province));

        type(add.screen, R.id.et_name, "王五");
        type(add.screen, R.id.et_mobile, "13800138000");
        type(add.screen, R.id.et_address, "科技园1号");
        type(add.screen, R.id.et_postCode, "518000");
        add.screen.findViewById(R.id.bt_save).performClick();
        add.handBack();
        ListView lv = list.findViewById(R.id.lv_linkman);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("广东深圳科技园1号", address(lv, 0));

        shadowOf(lv).performItemClick(0);
        Step<EditPostAddressActivity> edit = next(list, EditPostAddressActivity.class);
        type(edit.screen, R.id.et_address, "科技园2号");
        edit.screen.findViewById(R.id.bt_save).performClick();
        edit.handBack();
        assertEquals("广东深圳科技园2号", address(lv, 0));

        shadowOf(lv).performItemClick(0);
        Step<EditPostAddressActivity> delete = next(list, EditPostAddressActivity.class);
        delete.screen.findViewById(R.id.bt_delete).performClick();
        delete.handBack();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals("1", ((JsonObject) stored("postAddress").get(0)).get("isDelete").getAsString());
    }

    @Test
    public void anAddressWithoutAProvinceOrWithABadPhoneIsNotSent() {
        signIn();
        AddPostAddressActivity add = start(AddPostAddressActivity.class);
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_mobile, "13800138000");
        type(add, R.id.et_address, "科技园1号");
        add.findViewById(R.id.bt_save).performClick();
        assertEquals("请选择省市", text(add, R.id.tv_erroy));
        type(add, R.id.et_mobile, "0755123");
        add.findViewById(R.id.bt_save).performClick();
        assertEquals("手机输入有误，请重新输入", text(add, R.id.tv_erroy));
        assertTrue(backend.requests.isEmpty());
    }

    @Test
    public void pickAnAddressLeavingOutDeletedOnes() {
        signIn();
        stored("postAddress").add(JsonParser.parseString("{\"id\":1,\"name\":\"赵六\",\"mobile\":\"13800138000\",\"province\":\"北京\","
                + "\"city\":\"北京\",\"address\":\"长安街1号\",\"isDelete\":\"1\"}"));
        stored("postAddress").add(JsonParser.parseString("{\"id\":2,\"name\":\"王五\",\"mobile\":\"13900139000\",\"province\":\"四川\","
                + "\"city\":\"成都\",\"area\":\"武侯区\",\"address\":\"天府大道5号\",\"isDelete\":\"0\"}"));
        SelectAddressActivity a = start(SelectAddressActivity.class);
        ListView lv = a.findViewById(R.id.lv_linkman);
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("成都武侯区天府大道5号", address(lv, 0));
        shadowOf(lv).performItemClick(0);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        PostAddre picked = (PostAddre) shadowOf(a).getResultIntent().getSerializableExtra(SelectAddressActivity.Address_key);
        assertEquals("王五", picked.getName());
    }

    @Test
    public void theUsStatePickerReturnsTheState() {
        SelectAmericaCityActivity a = start(SelectAmericaCityActivity.class);
        ListView lv = a.findViewById(R.id.lv_select_state);
        assertEquals(62, lv.getAdapter().getCount());
        shadowOf(lv).performItemClick(11);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        AmericaBean state = (AmericaBean) shadowOf(a).getResultIntent().getSerializableExtra(SelectAmericaCityActivity.SELECT_AMERICA_KEY);
        assertEquals("CA", state.getCode());
    }
}
