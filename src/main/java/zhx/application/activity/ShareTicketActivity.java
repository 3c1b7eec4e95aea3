package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import zhx.application.R;
import zhx.application.bean.verifyticket.VerifyTicketRequest;

/**
 * 分享查验单：把查验页交来的旅客姓名和电子客票号交给系统分享。
 */
public class ShareTicketActivity extends BaseActivity implements View.OnClickListener {

    private String shareText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_ticket;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VerifyTicketRequest request = (VerifyTicketRequest) getIntent().getSerializableExtra("verifyTicketRequest");
        shareText = getString(R.string.verify_share_passenger, request.getPassengerName()) + "\n"
                + getString(R.string.verify_share_ticket, request.getEleTktNo());
        ((TextView) findViewById(R.id.tv_share_content)).setText(shareText);
        findViewById(R.id.im_title_back).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.tv_share:
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(send, getString(R.string.verify_share_title)));
                break;
        }
    }
}
