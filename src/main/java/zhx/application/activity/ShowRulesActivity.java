package zhx.application.activity;

import android.os.Bundle;
import android.widget.TextView;

import zhx.application.R;

/**
 * 显示一段规则（如退改签规则）：标题与内容由调用方给出
 */
public class ShowRulesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_rules_message)).setText(getIntent().getStringExtra("message"));
        findViewById(R.id.im_title_back).setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_rules;
    }
}
