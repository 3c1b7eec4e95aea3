/*
 * Shows an additional-services screen with a fixed title. The back icon closes the screen, the
 * upgrade row opens UpgradesActivity, and the home icon is hidden. The @BindView fields must be
 * bound before initView runs, because initView calls methods on them directly.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;

import zhx.application.R;

public class AdditionalServiceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.txtv_supplier_title)
    TextView txtvSupplierTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tr_upgrade)
    TableRow trUpgrade;
    @BindView(R.id.ll_additional_service)
    LinearLayout llAdditionalService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        imTitleBack.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);
        trUpgrade.setOnClickListener(this);

        txtvSupplierTitle.setText("附加服务");
        // INVISIBLE keeps the icon's space in the title bar. A listener is still attached, but
        // onClick has no case for this icon.
        imTitleMyHome.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_additional_service;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            // Starts the upgrade screen on top of this one without closing it.
            case R.id.tr_upgrade:
                startActivity(new Intent(mContext, UpgradesActivity.class));
                break;
        }
    }
}
