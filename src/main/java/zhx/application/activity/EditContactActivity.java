package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.contact.AddContactRequest;
import zhx.application.bean.contact.ContactsResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;

/**
 * 修改或删除常用联系人（ContactAdapter 传入各字段），成功后带回服务端的联系人列表（resultCode 3）
 */
public class EditContactActivity extends BaseActivity implements View.OnClickListener {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private int id;
    private String lastUpdateTime;
    private EditText contact_name;
    private EditText contact_phone;
    private EditText contact_tel;
    private EditText contact_Email;
    private TextView tv_erroy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        lastUpdateTime = intent.getStringExtra("lastUpdateTime");
        contact_name = (EditText) findViewById(R.id.et_contact_name);
        contact_phone = (EditText) findViewById(R.id.et_contact_phone);
        contact_tel = (EditText) findViewById(R.id.et_contact_tel);
        contact_Email = (EditText) findViewById(R.id.et_contact_Email);
        tv_erroy = (TextView) findViewById(R.id.tv_erroy);
        contact_name.setText(intent.getStringExtra("name"));
        contact_phone.setText(intent.getStringExtra("telePhone"));
        contact_tel.setText(intent.getStringExtra("Phone_one"));
        contact_Email.setText(intent.getStringExtra("email"));
        ImageView im_title_back = (ImageView) findViewById(R.id.im_title_back);
        im_title_back.setOnClickListener(this);
        findViewById(R.id.bt_save).setOnClickListener(this);
        findViewById(R.id.bt_delete).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_relation;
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
            case R.id.bt_delete:
                AddContactRequest del = new AddContactRequest(id, null, null, null, "", null, lastUpdateTime, "");
                send(OkHttpUtils.delete().requestBody(RequestBody.create(JSON, new Gson().toJson(del))));
                break;
        }
    }

    private void save() {
        String name = contact_name.getText().toString().trim();
        String phone = contact_phone.getText().toString().trim();
        String tel = contact_tel.getText().toString().trim();
        String email = contact_Email.getText().toString().trim();
        if (name.equals("")) {
            tv_erroy.setText("请输入常联系人姓名");
            return;
        }
        if (!CommonUtil.englisheNameFormat(name) && !CommonUtil.chineseNameFormat(name)) {
            tv_erroy.setText("用户名为2到18位中文姓名");
            return;
        }
        if (!CommonUtil.phoneNumberFormat(phone)) {
            tv_erroy.setText("手机输入有误，请重新输入");
            return;
        }
        if (!tel.equals("") && !CommonUtil.telNumberFormat(tel)) {
            tv_erroy.setText("请输入正确的座机号码（至少包括区号和号码）");
            return;
        }
        if (!email.equals("") && !CommonUtil.emailFormat(email)) {
            tv_erroy.setText("邮箱格式错误,请确认重输");
            return;
        }
        AddContactRequest req = new AddContactRequest(id, name, phone, email, "", tel, lastUpdateTime, "");
        send(OkHttpUtils.put().requestBody(RequestBody.create(JSON, new Gson().toJson(req))));
    }

    @SuppressWarnings("rawtypes")
    private void send(OkHttpRequestBuilder builder) {
        showNewLoading();
        builder.url(GlobalConstants.CONTACTS)
                .addHeader("DeviceToken", SharedPrefUtils.getString(this, "DeviceToken", null))
                .addHeader("AccessToken", SharedPrefUtils.getString(this, "AccessToken", null))
                .build()
                .execute(new BeanCallBack<ContactsResponse>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                        try {
                            ErrorMessage errorbean = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                            if (errorbean == null) {
                                tv_erroy.setText("网络连接失败");
                            } else if ("1".equals(errorbean.getCode()) || "2".equals(errorbean.getCode()) || "非法访问".equals(errorbean.getMessage())) {
                                reLogin2(EditContactActivity.this, 3);
                            } else {
                                tv_erroy.setText(errorbean.getMessage());
                            }
                        } catch (Exception ex) {
                            tv_erroy.setText("网络连接失败");
                        }
                    }

                    @Override
                    public void onResponse(ContactsResponse response) {
                        dismissLoadingDialog();
                        Intent intent = new Intent();
                        intent.putExtra("contacts", response.getContactInfos());
                        intent.putExtra("updateTime", response.getUpdateTime());
                        setResult(3, intent);
                        finish();
                    }
                });
    }
}
