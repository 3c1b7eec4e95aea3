package zhx.application.results;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.activity.AdditionalServiceActivity;
import zhx.application.activity.AirlinesActivity;
import zhx.application.activity.UpgradesActivity;
import zhx.application.bean.flight.AirLineResponseNew;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AirlinesAndServicesTest extends ResultsTestBase {

    private AirlinesActivity airlines(String conType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirlinesActivity.class).putExtra("conType", conType);
        AirlinesActivity a = Robolectric.buildActivity(AirlinesActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.lv_airlines);
        waitFor(() -> list.getAdapter().getCount() > 0);
        return a;
    }

    private static String name(ListView list, int position) {
        return ((AirLineResponseNew.AirlinesBean) list.getAdapter().getItem(position)).getAirlineName();
    }

    @Test
    public void domesticAirlinesFromTheServerAndTheChosenOneIsReturned() {
        AirlinesActivity a = airlines("d");
        ListView list = a.findViewById(R.id.lv_airlines);
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("全部航空公司", name(list, 0));
        assertEquals("中国国航", name(list, 1));
        ArrayList<View> title = new ArrayList<>();
        a.findViewById(R.id.toolbar).findViewsWithText(title, "选择航空公司", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        snapshot(a, "airlines");

        shadowOf(list).performItemClick(2);
        ShadowActivity shadow = shadowOf(a);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("MU", shadow.getResultIntent().getStringExtra("airlineCode"));
        assertEquals("东方航空", shadow.getResultIntent().getStringExtra("airlineName"));
    }

    @Test
    public void internationalSearchListsTheInternationalAirlines() {
        AirlinesActivity a = airlines("i");
        ListView list = a.findViewById(R.id.lv_airlines);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("新加坡航空", name(list, 3));
        shadowOf(list).performItemClick(0);
        assertEquals("", shadowOf(a).getResultIntent().getStringExtra("airlineCode"));
    }

    @Test
    public void additionalServicesOpenTheUpgrades() {
        AdditionalServiceActivity a = Robolectric.buildActivity(AdditionalServiceActivity.class).setup().get();
        assertEquals("附加服务", ((TextView) a.findViewById(R.id.txtv_supplier_title)).getText().toString());
        snapshot(a, "additional-service");
        a.findViewById(R.id.tr_upgrade).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UpgradesActivity.class.getName(), next.getComponent().getClassName());
        UpgradesActivity up = Robolectric.buildActivity(UpgradesActivity.class, next).setup().get();
        assertEquals(up.getString(R.string.upgrades_title), ((TextView) up.findViewById(R.id.tv_title)).getText().toString());
        up.findViewById(R.id.im_title_back).performClick();
        assertEquals(true, up.isFinishing());
    }
}
