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

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.PostAddre;
import zhx.application.bean.postAddress.PostAddressResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;

/**
 * 新增邮寄地址：省市由 SelectProvinceActivity 选取，保存后带回服务端的地址列表 "postAddre"（resultCode 3）
 */
public class AddPostAddressActivity extends BaseActivity implements View.OnClickListener {
    protected static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final int SELECT_PROVINCE = 1;

    protected TextView tv_title;
    protected EditText et_name;
    protected EditText et_mobile;
    protected TextView tv_province;
    protected EditText et_area;
    protected EditText et_address;
    protected EditText et_postCode;
    protected TextView tv_erroy;
    protected View bt_delete;
    protected String province;
    protected String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_name = (EditText) findViewById(R.id.et_name);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        tv_province = (TextView) findViewById(R.id.tv_province);
        et_area = (EditText) findViewById(R.id.et_area);
        et_address = (EditText) findViewById(R.id.et_address);
        et_postCode = (EditText) findViewById(R.id.et_postCode);
        tv_erroy = (TextView) findViewById(R.id.tv_erroy);
        bt_delete = findViewById(R.id.bt_delete);
        ImageView im_title_back = (ImageView) findViewById(R.id.im_title_back);
        im_title_back.setOnClickListener(this);
        tv_province.setOnClickListener(this);
        findViewById(R.id.bt_save).setOnClickListener(this);
        bt_delete.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_post_address;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.tv_province:
                startActivityForResult(new Intent(this, SelectProvinceActivity.class), SELECT_PROVINCE);
                break;
            case R.id.bt_save:
                PostAddre postAddre = checkInput();
                if (postAddre != null) {
                    save(postAddre);
                }
                break;
            case R.id.bt_delete:
                delete();
                break;
        }
    }

    /** 校验输入，不合格时提示并返回 null */
    protected PostAddre checkInput() {
        String name = et_name.getText().toString().trim();
        String mobile = et_mobile.getText().toString().trim();
        String area = et_area.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        String postCode = et_postCode.getText().toString().trim();
        if (name.equals("")) {
            tv_erroy.setText("请输入收件人姓名");
            return null;
        }
        if (!CommonUtil.phoneNumberFormat(mobile)) {
            tv_erroy.setText("手机输入有误，请重新输入");
            return null;
        }
        if (province == null || city == null) {
            tv_erroy.setText("请选择省市");
            return null;
        }
        if (address.equals("")) {
            tv_erroy.setText("请输入详细地址");
            return null;
        }
        if (!postCode.equals("") && !CommonUtil.verifyForNummber(postCode, "^[0-9]{6}$")) {
            tv_erroy.setText("邮编为6位数字");
            return null;
        }
        tv_erroy.setText("");
        PostAddre postAddre = new PostAddre();
        postAddre.setName(name);
        postAddre.setMobile(mobile);
        postAddre.setProvince(province);
        postAddre.setCity(city);
        postAddre.setArea(area.equals("") ? null : area);
        postAddre.setAddress(address);
        postAddre.setPostCode(postCode);
        return postAddre;
    }

    protected void save(PostAddre postAddre) {
        send(OkHttpUtils.postString().mediaType(JSON).content(new Gson().toJson(postAddre)));
    }

    protected void delete() {
    }

    /** 发往 POST_ADDRESS，应答为该用户的全部地址 */
    @SuppressWarnings("rawtypes")
    protected void send(OkHttpRequestBuilder builder) {
        showNewLoading();
        builder.url(GlobalConstants.POST_ADDRESS)
                .addHeader("DeviceToken", SharedPrefUtils.getString(this, "DeviceToken", null))
                .addHeader("AccessToken", SharedPrefUtils.getString(this, "AccessToken", null))
                .build()
                .execute(new BeanCallBack<PostAddressResponse>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                        try {
                            ErrorMessage errorbean = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                            if (errorbean == null) {
                                tv_erroy.setText("网络连接失败");
                            } else if ("1".equals(errorbean.getCode()) || "2".equals(errorbean.getCode()) || "非法访问".equals(errorbean.getMessage())) {
                                reLogin2(AddPostAddressActivity.this, 4);
                            } else {
                                tv_erroy.setText(errorbean.getMessage());
                            }
                        } catch (Exception ex) {
                            tv_erroy.setText("网络连接失败");
                        }
                    }

                    @Override
                    public void onResponse(PostAddressResponse response) {
                        dismissLoadingDialog();
                        onSaved(response);
                    }
                });
    }

    protected void onSaved(PostAddressResponse response) {
        Intent intent = new Intent();
        intent.putExtra("postAddre", response.getPostAddrInfos());
        intent.putExtra("updateTime", response.getUpdateTime());
        setResult(3, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_PROVINCE && resultCode == RESULT_OK) {
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            tv_province.setText(province + " " + city);
        }
    }
}
