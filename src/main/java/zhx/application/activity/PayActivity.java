/*
 * Looks up the title bar's back, home and title views when created; its data setup and click
 * handler have empty bodies, so nothing more happens on this screen.
 */
package zhx.application.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zhx.application.R;

public class PayActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack,mIvHome;
    private TextView mTxtvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView(){

        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mTxtvTitle = (TextView) findViewById(R.id.txtv_supplier_title);
    }

    private void initData(){}

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View v) {}
}
