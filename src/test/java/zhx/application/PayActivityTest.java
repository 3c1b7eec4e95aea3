package zhx.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.valbedor.mobilepayment.global.ResultInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cmbapi.CMBApiFactory;
import cmbapi.CMBRequest;
import zhx.application.eventbus.EventCenter;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private static final String ORDER =
            "{\"MerId\":\"000091\",\"MerOrderNo\":\"ZH2026121001\",\"TranDate\":\"20261210\",\"OrderAmt\":\"88000\"}";

    public static class Results {
        final List<Map<String, String>> maps = new ArrayList<>();

        @Subscribe
        @SuppressWarnings("unchecked")
        public void on(EventCenter<?> event) {
            maps.add((Map<String, String>) event.getData());
        }
    }

    private final Results results = new Results();

    @Before
    public void register() {
        EventBus.getDefault().register(results);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(results);
    }

    private PayActivity start(String payType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        intent.putExtra("payType", payType);
        intent.putExtra("reqData", ORDER);
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void cmbPaymentGoesToTheBankSdkAndUnpaidEndsAsFailed() throws Exception {
        PayActivity activity = start("CMBCHINA");

        CMBRequest request = CMBApiFactory.getCMBApi().getLastRequest();
        assertEquals("charset=utf-8&jsonRequestData=" + URLEncoder.encode(ORDER, "UTF-8"), request.requestData);
        assertEquals("pay", request.method);
        // no bank app here: the bank's H5 page is asked for
        assertEquals("", request.CMBJumpAppUrl);
        assertTrue(request.CMBH5Url.contains("H5PayJsonSDK"));

        assertTrue(activity.findViewById(R.id.go_order).isShown());
        assertTrue(activity.isFinishing());
        assertEquals("fail", results.maps.get(0).get("payResult"));
        assertEquals("cmb", results.maps.get(0).get("go_intent"));
    }

    @Test
    public void cmbPaidAnswerEndsAsSuccess() {
        CMBApiFactory.answerNextPaid();
        start("CMBCHINA");

        assertEquals("success", results.maps.get(0).get("payResult"));
    }

    @Test
    public void otherPayTypesGoThroughThePluginAndReportItsResult() {
        PayActivity activity = start("CHINAPAY");

        ShadowActivity.IntentForResult plugin = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(com.valbedor.mobilepayment.activity.MainActivity.class.getName(),
                plugin.intent.getComponent().getClassName());
        assertEquals(PayActivity.REQ_CODE, plugin.requestCode);
        assertEquals(ORDER, plugin.intent.getStringExtra("orderInfo"));
        assertEquals("01", plugin.intent.getStringExtra("mode"));

        Intent answer = new Intent().putExtra("resultInfo", new ResultInfo("1003", "交易未支付", ""));
        shadowOf(activity).receiveResult(plugin.intent, Activity.RESULT_OK, answer);

        assertEquals("fail", results.maps.get(0).get("payResult"));
        assertEquals("yl", results.maps.get(0).get("go_intent"));
        assertTrue(results.maps.get(0).get("bankDataResp").contains("\"respCode\":\"1003\""));
    }

    @Test
    public void goOrderAsksForTheOrderScreen() {
        PayActivity activity = start("CHINAPAY");

        activity.findViewById(R.id.go_order).performClick();

        assertEquals("orderintent", results.maps.get(0).get("go_intent"));
        assertTrue(activity.isFinishing());
    }
}
