package zhx.application.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import zhx.application.R;
import zhx.application.adapter.ProviderAdapter;
import zhx.application.bean.ServiceProviderResponse;
import zhx.application.bean.serviceproviders.ServiceResponse;

/**
 * 服务商查询结果
 */
public class ServiceProviderResultActivity extends BaseActivity implements View.OnClickListener {

    private ProviderAdapter mProviderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_provider_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.im_title_back).setOnClickListener(this);
        ListView providerList = (ListView) findViewById(R.id.provider_list);
        ServiceProviderResponse response = (ServiceProviderResponse) getIntent().getSerializableExtra("serviceProviderResponse");
        List<ServiceResponse> list = response == null ? null : response.getList();
        mProviderAdapter = new ProviderAdapter(this, list);
        providerList.setAdapter(mProviderAdapter);
        if (mProviderAdapter.getCount() == 0) {
            providerList.setVisibility(View.GONE);
            findViewById(R.id.tv_no_data).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mProviderAdapter.dismissDialog();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.im_title_back) {
            finish();
        }
    }
}
