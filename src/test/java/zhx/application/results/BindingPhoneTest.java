package zhx.application.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import zhx.application.R;
import zhx.application.activity.BindingPhoneActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindingPhoneTest extends ResultsTestBase {

    private BindingPhoneActivity signedInScreen() {
        String token = backend.newToken();
        backend.accessTokens.put(token, "zhangsan");
        putPref("AccessToken", token);
        return Robolectric.buildActivity(BindingPhoneActivity.class).setup().get();
    }

    @Test
    public void codeSentToThePhoneBindsItToTheUser() {
        BindingPhoneActivity a = signedInScreen();
        ((EditText) a.findViewById(R.id.et_send_phone_name)).setText("13800138000");
        a.findViewById(R.id.bt_phone_send).performClick();
        waitFor(() -> !a.findViewById(R.id.bt_phone_send).isEnabled());
        // the code the phone received
        JsonObject sent = (JsonObject) backend.records("phoneAuthCodes").get(0);
        assertEquals("13800138000", sent.get("mobile").getAsString());
        String code = sent.get("code").getAsString();
        ((EditText) a.findViewById(R.id.et_phone_auth_code)).setText(code);
        snapshot(a, "binding-phone");
        a.findViewById(R.id.bt_phone_verify).performClick();
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        JsonObject bound = (JsonObject) backend.records("boundPhones").get(0);
        assertEquals("zhangsan", bound.get("username").getAsString());
        assertEquals("13800138000", bound.get("mobile").getAsString());
    }

    @Test
    public void wrongCodeIsRefusedByTheServer() {
        BindingPhoneActivity a = signedInScreen();
        ((EditText) a.findViewById(R.id.et_send_phone_name)).setText("13800138000");
        a.findViewById(R.id.bt_phone_send).performClick();
        waitFor(() -> !a.findViewById(R.id.bt_phone_send).isEnabled());
        ((EditText) a.findViewById(R.id.et_phone_auth_code)).setText("000000x");
        a.findViewById(R.id.bt_phone_verify).performClick();
        TextView error = a.findViewById(R.id.tv_send_phone_code_err);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", error.getText().toString());
        assertTrue(backend.records("boundPhones").isEmpty());
    }
}
