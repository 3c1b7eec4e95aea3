package zhx.application.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import zhx.application.R;

/**
 * 首页广告图的链接页：标题为 LinkSection，内容为 LinkUrl
 */
public class IndexPicsLinkActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_pics_link;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("LinkSection"));
        ((WebView) findViewById(R.id.webview)).loadUrl(getIntent().getStringExtra("LinkUrl"));
        findViewById(R.id.im_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
