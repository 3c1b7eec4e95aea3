package zhx.application.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ProvidersEndpoints;
import zhx.application.R;
import zhx.application.activity.ServiceProviderEvaluateActivity;
import zhx.application.activity.ServiceProviderResultActivity;
import zhx.application.bean.ServiceProviderResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.global.GlobalConstants;
import zhx.application.view.ServiceLoginDialog;

@RunWith(RobolectricTestRunner.class)
public class ServiceLoginDialogTest extends ProvidersTestBase {

    private static final String PHONE = "13800138000";
    private ServiceProviderResultActivity results;

    /** The results list, and "evaluate" on its provider while no one is signed in. */
    private ServiceLoginDialog openFromResults() {
        ServiceProviderResponse response = new Gson().fromJson(
                "{\"totalNum\":\"1\",\"list\":[{\"gpCode\":\"GP002\",\"name\":\"首都机场售票处\",\"type\":\"1\"}]}",
                ServiceProviderResponse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceProviderResultActivity.class);
        intent.putExtra("serviceProviderResponse", response);
        results = Robolectric.buildActivity(ServiceProviderResultActivity.class, intent).setup().get();
        ListView list = results.findViewById(R.id.provider_list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.evaluate_text).performClick();
        ServiceLoginDialog dialog = (ServiceLoginDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void sendCode(ServiceLoginDialog dialog) {
        ((EditText) dialog.findViewById(R.id.phone_edit)).setText(PHONE);
        dialog.findViewById(R.id.bt_send).performClick();
        waitFor(() -> ProvidersEndpoints.smsCode(backend, PHONE) != null);
        assertFalse(dialog.findViewById(R.id.bt_send).isEnabled());
    }

    @Test
    public void codeFromTheServerSignsInAndOpensTheEvaluation() {
        ServiceLoginDialog dialog = openFromResults();
        sendCode(dialog);
        ((EditText) dialog.findViewById(R.id.code_edit)).setText(ProvidersEndpoints.smsCode(backend, PHONE));
        dialog.findViewById(R.id.fast_login_button).performClick();
        waitFor(() -> shadowOf(results).peekNextStartedActivity() != null);
        Intent next = shadowOf(results).getNextStartedActivity();
        assertEquals(ServiceProviderEvaluateActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ServiceLoginResponse.getInstance().isFastLogin());
        assertEquals(PHONE, ServiceLoginResponse.getInstance().getPhone());
        assertEquals("GP002", ServiceLoginResponse.getInstance().getGpCode());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        ServiceLoginDialog dialog = openFromResults();
        sendCode(dialog);
        String wrong = ProvidersEndpoints.smsCode(backend, PHONE).equals("000000") ? "111111" : "000000";
        ((EditText) dialog.findViewById(R.id.code_edit)).setText(wrong);
        dialog.findViewById(R.id.fast_login_button).performClick();
        waitFor(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(results).getNextStartedActivity());
        assertFalse(ServiceLoginResponse.getInstance().isFastLogin());
    }

    @Test
    public void badPhoneNumberAsksForNoCode() {
        ServiceLoginDialog dialog = openFromResults();
        ((EditText) dialog.findViewById(R.id.phone_edit)).setText("2380013800");
        dialog.findViewById(R.id.bt_send).performClick();
        assertEquals("手机号输入错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(sent(GlobalConstants.SERVICE_VERIFICATION_CODE));
    }
}
