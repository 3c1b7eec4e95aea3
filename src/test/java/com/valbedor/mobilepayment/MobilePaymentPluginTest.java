package com.valbedor.mobilepayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norsabex.testing.SdkServerRule;
import com.valbedor.mobilepayment.activity.MainActivity;
import com.valbedor.mobilepayment.activity.WebViewActivity;
import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.global.ResultInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.mobilepayment.PayServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class MobilePaymentPluginTest {

    private static final String ORDER =
            "{\"MerId\":\"000091\",\"MerOrderNo\":\"ZH2026121001\",\"TranDate\":\"20261210\",\"OrderAmt\":\"88000\"}";

    private final PayServerStandIn server = new PayServerStandIn();

    @Before
    public void setUp() throws Exception {
        AsyGlobalInfo.testURL = server.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // started the way the app's PayActivity starts it
    private Activity startPlugin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("orderInfo", ORDER);
        intent.putExtra("needAndroidPay", false);
        intent.putExtra("mode", "01");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static ResultInfo result(Activity activity) throws Exception {
        SdkServerRule.waitFor(activity::isFinishing);
        return (ResultInfo) shadowOf(activity).getResultIntent().getSerializableExtra("resultInfo");
    }

    // InitTask and OrderTask, then the pay page, then QueryTask: the stand-in says unpaid
    private Activity payOnPage(Activity plugin) throws Exception {
        ShadowActivity shadow = shadowOf(plugin);
        SdkServerRule.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult page = shadow.getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), page.intent.getComponent().getClassName());
        assertEquals("TN000000000001", page.intent.getStringExtra("tn"));
        assertEquals("TN000000000001", OrderTask.orderData.getTN());
        shadow.receiveResult(page.intent, Activity.RESULT_OK, null);
        return plugin;
    }

    @Test
    public void tasksTalkToTheServerAndAnUnpaidOrderEndsUnpaid() throws Exception {
        ResultInfo info = result(payOnPage(startPlugin()));

        assertEquals("1003", info.getRespCode());
        assertEquals("交易未支付", info.getRespMsg());
        assertTrue(server.requests().get(0).contains("application=\"Init.Req\""));
        assertTrue(server.requests().get(0).contains("<merchantId>000091</merchantId>"));
        assertTrue(server.requests().get(1).contains("application=\"MPOrder.Req\""));
        assertTrue(server.requests().get(2).contains("<merOrderNo>ZH2026121001</merOrderNo>"));
    }

    @Test
    public void paidQueryReturnsTheDecodedOrderInfo() throws Exception {
        Activity plugin = startPlugin();
        server.setPaid("ZH2026121001");
        ResultInfo info = result(payOnPage(plugin));

        assertEquals("0000", info.getRespCode());
        assertTrue(info.getOrderInfo().contains("\"OrderStatus\":\"0000\""));
    }

    @Test
    public void malformedAnswerIsReportedWithTheDecodeFailure() throws Exception {
        server.setMalformed(true);
        ResultInfo info = result(startPlugin());

        assertEquals("9802", info.getRespCode());
    }

    @Test
    public void noServerIsReportedAsTimeout() throws Exception {
        server.stop();
        ResultInfo info = result(startPlugin());

        assertEquals("9801", info.getRespCode());
    }
}
