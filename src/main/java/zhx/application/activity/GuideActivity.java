package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import zhx.application.R;
import zhx.application.adapter.GuideFragmentAdapter;
import zhx.application.util.SharedPrefUtil;
import zhx.application.util.SharedPrefUtils;

/**
 * 引导页：首次启动翻两页后进入隐私政策，之后直接进入主页
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SharedPrefUtils.getString(this, "user_key", null) != null) {
            bindingMessageServer();
        }
        if (SharedPrefUtil.isNotFirst(this)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
        viewPager.setAdapter(new GuideFragmentAdapter(getSupportFragmentManager()));
    }
}
