package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import zhx.application.R;
import zhx.application.activity.safe.SafeSetActivity;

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
        }
    }
}
