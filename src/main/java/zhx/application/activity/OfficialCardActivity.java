/*
 * Card purchase screen with a header, a card-quantity field and a pay button. initView looks up
 * the views and registers this activity as the click listener for the back, home and pay views,
 * and onClick dispatches each click by view id.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import zhx.application.R;

/**
 * 官方卡购买页面
 */

public class OfficialCardActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;  //头部返回按钮
    private ImageView mIvHome;  //头部首页按钮
    private TextView mTxtvTitle;    //头部标题
    private EditText tv_card_num;   //卡数量
    private Button btn_checkc_pay;  //支付按钮


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView(){
        //头部初始化
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mTxtvTitle = (TextView) findViewById(R.id.txtv_supplier_title);

        tv_card_num = (EditText) findViewById(R.id.tv_card_num);
        btn_checkc_pay = (Button) findViewById(R.id.btn_checkc_pay);

        //设置点击监听
        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
        btn_checkc_pay.setOnClickListener(this);
    }

    private void initData(){

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_officical_card;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                // Unlike back, opening home does not finish this activity, so it stays in the back
                // stack.
                startActivity(new Intent(OfficialCardActivity.this, MainActivity.class));
                break;
        }
    }
}
