package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import zhx.application.R;
import zhx.application.activity.safe.SafeSetActivity;
import zhx.application.util.SharedPrefUtils;

/**
 * 个人中心标签
 */
public class MineCenterNewActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_center_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.mine_passengers).setOnClickListener(this);
        findViewById(R.id.mine_addresses).setOnClickListener(this);
        findViewById(R.id.mine_messages).setOnClickListener(this);
        findViewById(R.id.mine_safe_set).setOnClickListener(this);
        findViewById(R.id.mine_about_us).setOnClickListener(this);
        findViewById(R.id.mine_contacts).setOnClickListener(this);
        findViewById(R.id.mine_password).setOnClickListener(this);
        findViewById(R.id.mine_binding_phone).setOnClickListener(this);
        findViewById(R.id.mine_evaluations).setOnClickListener(this);
        findViewById(R.id.mine_logout).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUser();
    }

    /** 登录状态：用户名或“未登录”，登录后才可退出 */
    private void showUser() {
        String username = SharedPrefUtils.getString(mContext, "username", null);
        ((TextView) findViewById(R.id.mine_user)).setText(TextUtils.isEmpty(username) ? getString(R.string.mine_signed_out) : username);
        findViewById(R.id.mine_logout).setVisibility(TextUtils.isEmpty(username) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_passengers:
                startActivity(new Intent(mContext, PassengerMessageActivity.class));
                break;
            case R.id.mine_addresses:
                startActivity(new Intent(mContext, AddressMessageActivity.class));
                break;
            case R.id.mine_messages:
                startActivity(new Intent(mContext, MessageCenter.class));
                break;
            case R.id.mine_safe_set:
                SafeSetActivity.startSafeSet(mContext);
                break;
            case R.id.mine_about_us:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.mine_contacts:
                startActivity(new Intent(mContext, ContactMessageActivity.class));
                break;
            case R.id.mine_password:
                startActivity(new Intent(mContext, EditPasswordActivity.class));
                break;
            case R.id.mine_binding_phone:
                startActivity(new Intent(mContext, BindingPhoneActivity.class));
                break;
            case R.id.mine_evaluations:
                startSignedIn(MyEvalueteActivity.class, 10, null);
                break;
            case R.id.mine_logout:
                appOut(mContext);
                showUser();
                break;
        }
    }
}
