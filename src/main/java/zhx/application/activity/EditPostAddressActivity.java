package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.RequestBody;

import zhx.application.bean.PostAddre;
import zhx.application.bean.postAddress.DeletePostAddressRequest;
import zhx.application.bean.postAddress.PostAddressResponse;

/**
 * 修改或删除邮寄地址（"postAddre"）：修改后带回 "postAddre"（resultCode 1），删除后带回 "id"（resultCode 2）
 */
public class EditPostAddressActivity extends AddPostAddressActivity {

    private PostAddre postAddre;
    private String lastUpdateTime;
    private boolean deleting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postAddre = (PostAddre) getIntent().getSerializableExtra("postAddre");
        lastUpdateTime = getIntent().getStringExtra("lastUpdateTime");
        tv_title.setText("编辑邮寄地址");
        bt_delete.setVisibility(View.VISIBLE);
        province = postAddre.getProvince();
        city = postAddre.getCity();
        et_name.setText(getIntent().getStringExtra("name"));
        et_mobile.setText(getIntent().getStringExtra("telePhone"));
        tv_province.setText(province + " " + city);
        et_area.setText(postAddre.getArea());
        et_address.setText(getIntent().getStringExtra("address"));
        et_postCode.setText(getIntent().getStringExtra("postCode"));
    }

    @Override
    protected void save(PostAddre changed) {
        changed.setId(postAddre.getId());
        changed.setUpdateTime(lastUpdateTime);
        send(OkHttpUtils.put().requestBody(RequestBody.create(JSON, new Gson().toJson(changed))));
    }

    @Override
    protected void delete() {
        deleting = true;
        DeletePostAddressRequest request = new DeletePostAddressRequest(postAddre.getId(), lastUpdateTime);
        send(OkHttpUtils.delete().requestBody(RequestBody.create(JSON, new Gson().toJson(request))));
    }

    @Override
    protected void onSaved(PostAddressResponse response) {
        Intent intent = new Intent();
        intent.putExtra("updateTime", response.getUpdateTime());
        if (deleting) {
            intent.putExtra("id", postAddre.getId());
            setResult(2, intent);
        } else {
            for (PostAddre p : response.getPostAddrInfos()) {
                if (p.getId() == postAddre.getId()) {
                    intent.putExtra("postAddre", p);
                }
            }
            setResult(1, intent);
        }
        finish();
    }
}
