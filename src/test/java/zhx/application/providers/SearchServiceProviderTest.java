package zhx.application.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import zhx.application.R;
import zhx.application.activity.SearchServiceProviderActivity;
import zhx.application.activity.SelectProvinceActivity;
import zhx.application.activity.ServiceProviderDetailsActivity;
import zhx.application.activity.ServiceProviderResultActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchServiceProviderTest extends ProvidersTestBase {

    /** Picks the province and city in the province picker the search screen opens. */
    private SearchServiceProviderActivity pick(int province, int city) {
        SearchServiceProviderActivity a = Robolectric.buildActivity(SearchServiceProviderActivity.class).setup().get();
        a.findViewById(R.id.tv_select_area).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SelectProvinceActivity.class.getName(), forResult.intent.getComponent().getClassName());

        SelectProvinceActivity picker = Robolectric.buildActivity(SelectProvinceActivity.class, forResult.intent).setup().get();
        ListView provinces = picker.findViewById(R.id.list_province);
        waitFor(() -> provinces.getAdapter().getCount() > province);
        provinces.performItemClick(null, province, province);
        ListView cities = picker.findViewById(R.id.list_city);
        cities.performItemClick(null, city, city);
        assertTrue(picker.isFinishing());
        shadowOf(a).receiveResult(forResult.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return a;
    }

    private ServiceProviderResultActivity search(SearchServiceProviderActivity a, String name) {
        ((EditText) a.findViewById(R.id.et_provider)).setText(name);
        a.findViewById(R.id.bt_search).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ServiceProviderResultActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ServiceProviderResultActivity.class, next).setup().get();
    }

    @Test
    public void searchByCityAndNameThenOpenTheProvider() {
        SearchServiceProviderActivity a = pick(0, 0); // 北京 / 北京
        assertEquals("北京市北京区", ((TextView) a.findViewById(R.id.tv_select_area)).getText().toString());
        ServiceProviderResultActivity results = search(a, "国旅");
        assertEquals("北京", sent(zhx.application.global.GlobalConstants.SEARCH_PROVIDER).query.get("city"));

        ListView list = results.findViewById(R.id.provider_list);
        assertEquals(1, list.getAdapter().getCount());
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("北京国旅票务中心", ((TextView) item.findViewById(R.id.tv_place_name)).getText().toString());
        item.findViewById(R.id.service_info_layout).performClick();
        Intent open = shadowOf(results).getNextStartedActivity();
        assertEquals(ServiceProviderDetailsActivity.class.getName(), open.getComponent().getClassName());

        ServiceProviderDetailsActivity details = Robolectric.buildActivity(ServiceProviderDetailsActivity.class, open).setup().get();
        TextView phone = details.findViewById(R.id.phone_text);
        waitFor(() -> "010-65001234".equals(phone.getText().toString()));
        assertEquals("北京国旅票务中心", ((TextView) details.findViewById(R.id.tv_place_name)).getText().toString());
    }

    @Test
    public void nothingFoundSaysSo() {
        SearchServiceProviderActivity a = pick(1, 2); // 广东 / 珠海
        ServiceProviderResultActivity results = search(a, "");
        assertEquals(View.VISIBLE, results.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.provider_list).getVisibility());
    }
}
