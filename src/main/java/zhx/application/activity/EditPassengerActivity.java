package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.RequestBody;

import zhx.application.bean.passenger.AddPassengerRequest;
import zhx.application.bean.passenger.Passenger;
import zhx.application.bean.passenger.TravelerIdCard;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;

/**
 * 修改或删除乘机人（"passenger"）：修改后带回 "passenger"（resultCode 1），删除后带回 "id"（resultCode 2）
 */
public class EditPassengerActivity extends AddPassengerActivity {

    private Passenger passenger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        passenger = (Passenger) getIntent().getSerializableExtra("passenger");
        if (passenger.getTravelerFfps() != null) {
            travelerFfps = new ArrayList<>(passenger.getTravelerFfps());
        }
        super.onCreate(savedInstanceState);
        tv_title.setText("编辑乘机人");
        bt_delete.setVisibility(View.VISIBLE);
        et_surname_zh.setText(passenger.getSurnameZh());
        et_givenname_zh.setText(passenger.getGivennameZh());
        et_surname_en.setText(passenger.getSurnameEn());
        et_givenname_en.setText(passenger.getGivennameEn());
        rb_hz.setChecked("hz".equals(passenger.getIdType()));
        rb_sfz.setChecked(!"hz".equals(passenger.getIdType()));
        et_id_number.setText(passenger.getIdNumber());
        if (passenger.getTravelerIdCards() != null) {
            for (TravelerIdCard card : passenger.getTravelerIdCards()) {
                if ("hz".equals(card.getIdCardType())) {
                    et_issue.setText(card.getIssue());
                    et_expiry_date.setText(card.getExpiryDate());
                }
            }
        }
        et_birthday.setText(passenger.getBirthday());
        et_nationality.setText(passenger.getNationality());
        et_contact.setText(passenger.getContact());
        et_bank_code.setText(passenger.getBankCode());
    }

    @Override
    protected AddPassengerRequest checkInput(int id) {
        return super.checkInput(passenger.getId());
    }

    @Override
    protected void save(AddPassengerRequest request) {
        send(OkHttpUtils.put().requestBody(RequestBody.create(JSON, new Gson().toJson(request))), 1);
    }

    @Override
    protected void delete() {
        String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        String AccessToken = SharedPrefUtils.getString(this, "AccessToken", null);
        JsonObject body = new JsonObject();
        body.addProperty("id", passenger.getId());
        showNewLoading();
        OkHttpUtils.delete().url(GlobalConstants.PASSENGERS)
                .addHeader("DeviceToken", DeviceToken)
                .addHeader("AccessToken", AccessToken)
                .requestBody(RequestBody.create(JSON, body.toString()))
                .build()
                .execute(new BeanCallBack<String>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                        showError(e);
                    }

                    @Override
                    public void onResponse(String response) {
                        dismissLoadingDialog();
                        Intent intent = new Intent();
                        intent.putExtra("id", passenger.getId());
                        setResult(2, intent);
                        finish();
                    }
                });
    }
}
