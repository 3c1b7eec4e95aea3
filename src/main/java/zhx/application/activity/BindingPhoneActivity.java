package zhx.application.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.register.BindingEmailPhoneRequest;
import zhx.application.bean.register.PhoneAuthResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.ClearEditText;

/**
 * 绑定手机：向手机发验证码，填写验证码后绑定
 */
public class BindingPhoneActivity extends BaseActivity {

    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.tv_send_phone_name)
    TextView tvSendPhoneName;
    @BindView(R.id.et_send_phone_name)
    ClearEditText etSendPhoneName;
    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;
    @BindView(R.id.et_phone_auth_code)
    ClearEditText etPhoneAuthCode;
    @BindView(R.id.bt_phone_send)
    Button btPhoneSend;
    @BindView(R.id.bt_phone_verify)
    Button btPhoneVerify;
    @BindView(R.id.ll_rigister_emaill)
    LinearLayout llRigisterEmaill;
    @BindView(R.id.iv_errorinfo)
    ImageView ivErrorinfo;
    @BindView(R.id.tv_send_phone_code_err)
    TextView tvSendPhoneCodeErr;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sl_center)
    ScrollView slCenter;

    private String mMobileAuthCodeID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(R.string.binding_phone_title);
        imTitleMyHome.setVisibility(View.INVISIBLE);
        showError(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.bt_phone_send:
                sendAuthCode();
                break;
            case R.id.bt_phone_verify:
                bindPhone();
                break;
        }
    }

    private void showError(String message) {
        ivErrorinfo.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        tvSendPhoneCodeErr.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        tvSendPhoneCodeErr.setText(message);
    }

    private void sendAuthCode() {
        String mobile = etSendPhoneName.getText().toString().trim();
        if (!mobile.matches("1\\d{10}")) {
            showError(getString(R.string.binding_phone_wrong_mobile));
            return;
        }
        showError(null);
        Map<String, String> request = new HashMap<>();
        request.put("mobile", mobile);
        post(GlobalConstants.PHONE_AUTH_CODE, new Gson().toJson(request), new BeanCallBack<PhoneAuthResponse>() {
            @Override
            public void onError(Call call, Exception e) {
                showError(errorText(e));
            }

            @Override
            public void onResponse(PhoneAuthResponse response) {
                mMobileAuthCodeID = response.getMobileAuthCodeID();
                btPhoneSend.setEnabled(false);
                ToastUtil.showShort(BindingPhoneActivity.this, getString(R.string.binding_phone_code_sent));
            }
        });
    }

    private void bindPhone() {
        String code = etPhoneAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(mMobileAuthCodeID) || TextUtils.isEmpty(code)) {
            showError(getString(R.string.binding_phone_no_code));
            return;
        }
        BindingEmailPhoneRequest request = new BindingEmailPhoneRequest();
        request.setAuthCodeType("mobile");
        request.setMobileAuthCodeID(mMobileAuthCodeID);
        request.setMobileAuthCode(code);
        post(GlobalConstants.BINDING_EMAIL_PHONE, new Gson().toJson(request), new BeanCallBack<String>() {
            @Override
            public void onError(Call call, Exception e) {
                showError(errorText(e));
            }

            @Override
            public void onResponse(String response) {
                ToastUtil.showShort(BindingPhoneActivity.this, getString(R.string.binding_phone_done));
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private String errorText(Exception e) {
        try {
            return new Gson().fromJson(e.getMessage(), ErrorMessage.class).getMessage();
        } catch (Exception ex) {
            return getString(R.string.binding_phone_failed);
        }
    }

    private <T> void post(String url, String json, BeanCallBack<T> callBack) {
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", SharedPrefUtils.getString(this, "DeviceToken", ""))
                .addHeader("AccessToken", SharedPrefUtils.getString(this, "AccessToken", ""))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(callBack);
    }
}
