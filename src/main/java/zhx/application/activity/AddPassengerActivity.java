package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.passenger.AddPassengerRequest;
import zhx.application.bean.passenger.Passenger;
import zhx.application.bean.passenger.RequestTravelerFfp;
import zhx.application.bean.passenger.TravelerFfp;
import zhx.application.bean.passenger.TravelerIdCard;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;

/**
 * 新增乘机人：姓名、证件、联系方式与常客卡，保存后带回 "passenger"（resultCode 3）
 */
public class AddPassengerActivity extends BaseActivity implements View.OnClickListener {

    protected static final int REQUEST_ADD_FFP = 10;
    protected static final int REQUEST_EDIT_FFP = 11;
    protected static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected EditText et_surname_zh;
    protected EditText et_givenname_zh;
    protected EditText et_surname_en;
    protected EditText et_givenname_en;
    protected RadioButton rb_sfz;
    protected RadioButton rb_hz;
    protected EditText et_id_number;
    protected EditText et_issue;
    protected EditText et_expiry_date;
    protected EditText et_birthday;
    protected EditText et_nationality;
    protected EditText et_contact;
    protected EditText et_bank_code;
    protected TextView tv_title;
    protected TextView tv_erroy;
    protected Button bt_delete;
    private LinearLayout ll_ffps;
    protected ArrayList<TravelerFfp> travelerFfps = new ArrayList<>();
    private int editingFfp = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        showFfps();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_passenger;
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_surname_zh = (EditText) findViewById(R.id.et_surname_zh);
        et_givenname_zh = (EditText) findViewById(R.id.et_givenname_zh);
        et_surname_en = (EditText) findViewById(R.id.et_surname_en);
        et_givenname_en = (EditText) findViewById(R.id.et_givenname_en);
        rb_sfz = (RadioButton) findViewById(R.id.rb_sfz);
        rb_hz = (RadioButton) findViewById(R.id.rb_hz);
        et_id_number = (EditText) findViewById(R.id.et_id_number);
        et_issue = (EditText) findViewById(R.id.et_issue);
        et_expiry_date = (EditText) findViewById(R.id.et_expiry_date);
        rb_hz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                findViewById(R.id.ll_passport).setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        et_birthday = (EditText) findViewById(R.id.et_birthday);
        et_nationality = (EditText) findViewById(R.id.et_nationality);
        et_contact = (EditText) findViewById(R.id.et_contact);
        et_bank_code = (EditText) findViewById(R.id.et_bank_code);
        tv_erroy = (TextView) findViewById(R.id.tv_erroy);
        ll_ffps = (LinearLayout) findViewById(R.id.ll_ffps);
        bt_delete = (Button) findViewById(R.id.bt_delete);
        ImageView im_title_back = (ImageView) findViewById(R.id.im_title_back);
        ImageView im_title_myHome = (ImageView) findViewById(R.id.im_title_myHome);
        im_title_back.setOnClickListener(this);
        im_title_myHome.setOnClickListener(this);
        findViewById(R.id.bt_add_ffp).setOnClickListener(this);
        findViewById(R.id.bt_save).setOnClickListener(this);
        bt_delete.setOnClickListener(this);
    }

    /** 常客卡列表：点一张卡进入修改 */
    protected void showFfps() {
        ll_ffps.removeAllViews();
        for (int i = 0; i < travelerFfps.size(); i++) {
            final int index = i;
            TravelerFfp ffp = travelerFfps.get(i);
            TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_passenger_ffp, ll_ffps, false);
            row.setText(ffp.getFfpName() + "  " + ffp.getFfpNumber());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editingFfp = index;
                    Intent intent = new Intent(AddPassengerActivity.this, EditTravelerFfpsActivity.class);
                    intent.putExtra("travelerFfp", travelerFfps.get(index));
                    intent.putExtra("travelerFfps", travelerFfps);
                    startActivityForResult(intent, REQUEST_EDIT_FFP);
                }
            });
            ll_ffps.addView(row);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.bt_add_ffp:
                Intent intent = new Intent(this, AddTravelerFfpsActivity.class);
                intent.putExtra("travelerFfps", travelerFfps);
                startActivityForResult(intent, REQUEST_ADD_FFP);
                break;
            case R.id.bt_save:
                AddPassengerRequest request = checkInput(0);
                if (request != null) {
                    save(request);
                }
                break;
            case R.id.bt_delete:
                delete();
                break;
        }
    }

    /** 校验输入，不合格时提示并返回 null */
    protected AddPassengerRequest checkInput(int id) {
        String surnameZh = et_surname_zh.getText().toString().trim();
        String givennameZh = et_givenname_zh.getText().toString().trim();
        String surnameEn = et_surname_en.getText().toString().trim().toUpperCase();
        String givennameEn = et_givenname_en.getText().toString().trim().toUpperCase();
        String idType = rb_hz.isChecked() ? "hz" : "sfz";
        String idNumber = et_id_number.getText().toString().trim().toUpperCase();
        String contact = et_contact.getText().toString().trim();
        if (surnameZh.equals("") || givennameZh.equals("")) {
            tv_erroy.setText("请输入乘机人中文姓名");
            return null;
        }
        if (idNumber.equals("")) {
            tv_erroy.setText("证件号不能为空");
            return null;
        }
        if ("sfz".equals(idType) && !CommonUtil.IdFormat(idNumber)) {
            tv_erroy.setText("身份证不合法");
            return null;
        }
        if ("hz".equals(idType) && !CommonUtil.passportFormat(idNumber)) {
            tv_erroy.setText("护照号不合法");
            return null;
        }
        if (!CommonUtil.phoneNumberFormat(contact)) {
            tv_erroy.setText("请输入正确的联系方式");
            return null;
        }
        tv_erroy.setText("");
        ArrayList<TravelerIdCard> idCards = new ArrayList<>();
        // 护照带签发国与有效期
        boolean passport = "hz".equals(idType);
        idCards.add(new TravelerIdCard(id, idType, idNumber, passport ? et_issue.getText().toString().trim().toUpperCase() : null,
                passport ? et_expiry_date.getText().toString().trim() : null, null));
        ArrayList<RequestTravelerFfp> ffps = new ArrayList<>();
        for (TravelerFfp ffp : travelerFfps) {
            ffps.add(new RequestTravelerFfp(id, ffp.getFfpCode(), ffp.getFfpNumber(), null));
        }
        return new AddPassengerRequest(id, SharedPrefUtils.getString(this, "username", null), surnameZh, givennameZh,
                surnameEn, givennameEn, idType, idNumber, et_bank_code.getText().toString().trim(),
                et_nationality.getText().toString().trim(), 0, et_birthday.getText().toString().trim(), contact, idCards, ffps);
    }

    protected void save(AddPassengerRequest request) {
        send(OkHttpUtils.postString().mediaType(JSON).content(new Gson().toJson(request)), 3);
    }

    protected void delete() {
    }

    /** 发往 PASSENGERS，成功后带回服务端保存的乘机人 */
    @SuppressWarnings("rawtypes")
    protected void send(OkHttpRequestBuilder builder, final int resultCode) {
        String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        String AccessToken = SharedPrefUtils.getString(this, "AccessToken", null);
        showNewLoading();
        builder.url(GlobalConstants.PASSENGERS)
                .addHeader("DeviceToken", DeviceToken)
                .addHeader("AccessToken", AccessToken)
                .build()
                .execute(new BeanCallBack<Passenger>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                        showError(e);
                    }

                    @Override
                    public void onResponse(Passenger response) {
                        dismissLoadingDialog();
                        Intent intent = new Intent();
                        intent.putExtra("passenger", response);
                        setResult(resultCode, intent);
                        finish();
                    }
                });
    }

    protected void showError(Exception e) {
        try {
            ErrorMessage errorMessage = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
            if (errorMessage == null) {
                tv_erroy.setText("网络连接失败");
            } else if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode())
                    || "非法访问".equals(errorMessage.getMessage())) {
                reLogin(this);
            } else {
                tv_erroy.setText(errorMessage.getMessage());
            }
        } catch (Exception ex) {
            tv_erroy.setText("网络连接失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_FFP && resultCode == 1) {
            travelerFfps.add((TravelerFfp) data.getSerializableExtra("travelerFfp"));
            showFfps();
        } else if (requestCode == REQUEST_EDIT_FFP && editingFfp >= 0) {
            if (resultCode == 2) {
                // 修改（返回键也带回原卡）
                travelerFfps.set(editingFfp, (TravelerFfp) data.getSerializableExtra("travelerFfp"));
            } else if (resultCode == RESULT_CANCELED) {
                // 删除键不带回卡
                travelerFfps.remove(editingFfp);
            }
            editingFfp = -1;
            showFfps();
        }
    }
}
