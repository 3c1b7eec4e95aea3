package zhx.application.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import zhx.application.R;

/**
 * 我的行程：按调用方给的 searchType 查询
 */
public class OrderQueryActivity extends BaseActivity {

    private String searchType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_query;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType = getIntent().getStringExtra("searchType");
        ((TextView) findViewById(R.id.tv_search_type)).setText(searchType);
        findViewById(R.id.im_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
