package zhx.application;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.activity.AddressMessageActivity;
import zhx.application.activity.BaseActivity;
import zhx.application.activity.ContactMessageActivity;
import zhx.application.activity.IntlFlightRecActivity;
import zhx.application.activity.IntlFlightSearchActivity;
import zhx.application.activity.MyEvalueteActivity;
import zhx.application.activity.OrderQueryActivity;
import zhx.application.activity.ServiceProviderEvaluateActivity;
import zhx.application.activity.TicketCheckInActivity;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.accesstoken.LoginResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 登录：用户名、密码发往服务端，保存 AccessToken、username、user_key 后按 targetActivity 继续
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /** 我的行程 */
    public static final int TARGET_ORDER_QUERY = 2;

    private EditText etUsername;
    private EditText etPassword;
    private int targetActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        targetActivity = getIntent().getIntExtra("targetActivity", 0);
        etUsername = (EditText) findViewById(R.id.et_login_username);
        etPassword = (EditText) findViewById(R.id.et_login_password);
        Button btnLogin = (Button) findViewById(R.id.btn_login);
        ImageView back = (ImageView) findViewById(R.id.im_title_back);
        btnLogin.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.im_title_back:
                finish();
                break;
        }
    }

    private void login() {
        hintKbTwo();
        final String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showShort(this, getString(R.string.login_username_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort(this, getString(R.string.login_password_empty));
            return;
        }
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        JSONObject json = new JSONObject();
        try {
            json.put("username", username);
            json.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showNewLoading();
        OkHttpUtils.postString()
                .url(GlobalConstants.LOGIN)
                .addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json.toString())
                .tag(GlobalConstants.LOGIN)
                .build()
                .execute(new BeanCallBack<LoginResponse>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                        String message = getString(R.string.login_failed);
                        try {
                            ErrorMessage errorMessage = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                            if (errorMessage != null && !TextUtils.isEmpty(errorMessage.getMessage())) {
                                message = errorMessage.getMessage();
                            }
                        } catch (Exception ignored) {
                        }
                        ToastUtil.showLong(LoginActivity.this, message);
                    }

                    @Override
                    public void onResponse(LoginResponse response) {
                        dismissLoadingDialog();
                        if (response == null || TextUtils.isEmpty(response.getAccessToken())) {
                            ToastUtil.showLong(LoginActivity.this, getString(R.string.login_failed));
                            return;
                        }
                        SharedPrefUtils.putString(LoginActivity.this, "AccessToken", response.getAccessToken());
                        SharedPrefUtils.putString(LoginActivity.this, "username",
                                TextUtils.isEmpty(response.getUsername()) ? username : response.getUsername());
                        if (!TextUtils.isEmpty(response.getUserKey())) {
                            SharedPrefUtils.putString(LoginActivity.this, "user_key", response.getUserKey());
                        }
                        bindingMessageServer();
                        goOn();
                    }
                });
    }

    /** 按 targetActivity 打开登录前所在的页面（与 ServiceLoginDialog 的目标一致），其他调用方收到 RESULT_OK */
    private void goOn() {
        Intent intent = new Intent();
        switch (targetActivity) {
            case TARGET_ORDER_QUERY:
                intent.setClass(this, OrderQueryActivity.class);
                intent.putExtra("searchType", "ALL");
                break;
            case 3:
                intent.setClass(this, ContactMessageActivity.class);
                break;
            case 4:
                intent.setClass(this, AddressMessageActivity.class);
                break;
            case 5:
                intent.setClass(this, TicketCheckInActivity.class);
                break;
            case 9:
                intent.setClass(this, ServiceProviderEvaluateActivity.class);
                break;
            case 10:
                intent.setClass(this, MyEvalueteActivity.class);
                break;
            case 11:
                intent.setClass(this, IntlFlightSearchActivity.class);
                break;
            case 12:
                intent.setClass(this, IntlFlightRecActivity.class);
                break;
        }
        if (intent.getComponent() != null) {
            startActivity(intent);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }
}
