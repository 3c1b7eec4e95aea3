package zhx.application.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 修改登录密码（调用方不带参数：改的是当前登录用户的密码）
 */
public class EditPasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_old_pwd;
    private EditText et_new_pwd;
    private EditText et_confirm_pwd;
    private TextView tv_erroy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_old_pwd = (EditText) findViewById(R.id.et_old_pwd);
        et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
        et_confirm_pwd = (EditText) findViewById(R.id.et_confirm_pwd);
        tv_erroy = (TextView) findViewById(R.id.tv_erroy);
        ImageView im_title_back = (ImageView) findViewById(R.id.im_title_back);
        im_title_back.setOnClickListener(this);
        findViewById(R.id.bt_save).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_password;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.bt_save:
                save();
                break;
        }
    }

    private void save() {
        String oldPwd = et_old_pwd.getText().toString();
        String newPwd = et_new_pwd.getText().toString();
        String confirm = et_confirm_pwd.getText().toString();
        if (oldPwd.equals("")) {
            tv_erroy.setText("请输入原密码");
            return;
        }
        if (newPwd.length() < 6 || newPwd.length() > 16) {
            tv_erroy.setText("新密码为6到16位");
            return;
        }
        if (!newPwd.equals(confirm)) {
            tv_erroy.setText("两次输入的新密码不一致");
            return;
        }
        String AccessToken = SharedPrefUtils.getString(this, "AccessToken", null);
        if (AccessToken == null) {
            reLogin(this);
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("oldPassword", oldPwd);
        body.addProperty("newPassword", newPwd);
        showNewLoading();
        OkHttpUtils.put().url(GlobalConstants.EDIT_PASSWORD)
                .addHeader("DeviceToken", SharedPrefUtils.getString(this, "DeviceToken", null))
                .addHeader("AccessToken", AccessToken)
                .requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .build()
                .execute(new BeanCallBack<String>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                        try {
                            ErrorMessage errorbean = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                            if (errorbean == null) {
                                tv_erroy.setText("网络连接失败");
                            } else if ("1".equals(errorbean.getCode()) || "2".equals(errorbean.getCode()) || "非法访问".equals(errorbean.getMessage())) {
                                reLogin(EditPasswordActivity.this);
                            } else {
                                tv_erroy.setText(errorbean.getMessage());
                            }
                        } catch (Exception ex) {
                            tv_erroy.setText("网络连接失败");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        dismissLoadingDialog();
                        ToastUtil.showShort(EditPasswordActivity.this, "密码修改成功");
                        finish();
                    }
                });
    }
}
