package zhx.application.activity;

import zhx.application.R;

/**
 * <b> 消息详情 </b>：打开推送消息带来的页面（url）
 */
public class MessageDetailActivity extends WebViewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }
}
