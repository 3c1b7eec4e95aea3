/*
 * Loads the signed-in user's check-in records for this screen and hands off to the check-in SDK
 * for the other flows. Each time the screen resumes, onResume starts from an empty list and
 * adapter, then getCheckinData checks the stored device and access tokens and posts to the
 * check-in list endpoint. The callback fills the shared mList and switches between the list
 * layouts and the no-data layout. onClick handles the title buttons and four text buttons, each of
 * which launches CheckLoginActivity with the same bundle.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.norsabex.umesdk.checkin.activity.CheckLoginActivity;
import com.norsabex.umesdk.helper.NorsabexSdk;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.TicketCheckInAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.MyCheckList;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.NoScrollListView;

public class TicketCheckInActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.txtv_supplier_title)
    TextView txtvSupplierTitle;
    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.ll_ticket_checkin)
    RelativeLayout llTicketCheckin;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.tv_no_flight)
    TextView tvNoFlight;
    @BindView(R.id.tv_other_flight2)
    TextView tvOtherFlight2;
    @BindView(R.id.tv_checkin_record2)
    TextView tvCheckinRecord2;
    @BindView(R.id.tv_checkin_record)
    TextView tvCheckinRecord;
    @BindView(R.id.tv_other_flight)
    TextView tvOtherFlight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_no_message)
    TextView tvNoMessage;
    @BindView(R.id.iv_flight)
    ImageView ivFlight;
    @BindView(R.id.lv_checkin_list)
    NoScrollListView lvCheckinList;
    private TicketCheckInAdapter mAdapter;
    /**
     * Backing list shared by reference with mAdapter; the response callback appends into this
     * instance and then notifies the adapter, so replacing it without recreating the adapter would
     * leave the list view showing stale rows.
     */
    private List<MyCheckList.ResultBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Builds a fresh list and adapter before each fetch, so records from an earlier resume are
     * dropped rather than appended a second time.
     */
    private void initData() {
        mList = new ArrayList<>();
        mAdapter = new TicketCheckInAdapter(mContext, mList);
        lvCheckinList.setAdapter(mAdapter);
        getCheckinData();
    }

    private void getCheckinData() {
        final String url = GlobalConstants.CHECKININFOLIST;
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        // The device token must be present and exactly 32 characters long; a missing or
        // 31-character token shows a toast and returns before any request is sent, leaving the
        // layouts as they were.
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
            return;
        }
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", null);
        // Without an access token the user is treated as signed out: the list sections are hidden,
        // the no-data layout is shown and no request is made.
        if (accessToken == null) {
            llTop.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ToastUtil.showShort(this, "获取登录信息失败，请重新登录。");
            return;
        }
        // The url is used both as the key for the cancelable loading dialog and as the request
        // tag, so both share one identifier.
        showCancelLoading(url);
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content("")
                .tag(url)
                .build()
                .execute(new BeanCallBack<MyCheckList>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                        try {
                            String message = e.getMessage();
                            Gson gson = new Gson();
                            ErrorMessage bean = gson.fromJson(message, ErrorMessage.class);
                            if (bean != null) {
                                if ("1".equals(bean.getCode()) || "2".equals(bean.getCode())
                                        || (bean.getMessage() != null && "非法访问".equals(bean.getMessage()))) {
                                    reLogin2(mContext, 5);
                                } else {
                                    bean.getCode().equalsIgnoreCase("500008");
                                }
                            }
                        } catch (Exception e1) {
                        }
                    }

                    @Override
                    public void onResponse(MyCheckList bean) {
                        dismissLoadingDialog();
                        if (bean != null && bean.getResult().size() > 0) {
                            llTop.setVisibility(View.VISIBLE);
                            llBottom.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            // Appends to the list the adapter already holds, so
                            // notifyDataSetChanged is enough to redraw the rows.
                            mList.addAll(bean.getResult());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            llTop.setVisibility(View.GONE);
                            llBottom.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }

                    }
                });


    }

    /**
     * Runs from onCreate, so txtvSupplierTitle and the four text views must already be bound by
     * then or these calls fail with a NullPointerException.
     */
    private void initView() {
        // The two title images are looked up again by id here, replacing the bound references with
        // the views from the activity's own content.
        imTitleBack = (ImageView) findViewById(R.id.im_title_back);
        imTitleMyHome = (ImageView) findViewById(R.id.im_title_myHome);
        imTitleMyHome.setImageDrawable(getResources().getDrawable(R.mipmap.img_custom));
        txtvSupplierTitle.setText("公务机票值机");
        imTitleBack.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);
        tvCheckinRecord.setOnClickListener(this);
        tvCheckinRecord2.setOnClickListener(this);
        tvOtherFlight.setOnClickListener(this);
        tvOtherFlight2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        Intent intent;
        switch (v.getId()) {
            case R.id.im_title_back:
                this.finish();
                break;
            // The service button opens WebViewActivity on the MYKEFU address and passes the tokens
            // as a form-style data string with serviceType CHECKIN_KEFU.
            case R.id.im_title_myHome:
                intent = new Intent(mContext, WebViewActivity.class);
                // If either token is absent, Java string concatenation writes the text null into
                // its place in this string.
                String data = "deviceToken=" + SharedPrefUtils.getString(mContext, "DeviceToken", null)
                        + "&accessToken=" + SharedPrefUtils.getString(mContext, "AccessToken", null)
                        + "&serviceType=CHECKIN_KEFU";
                intent.putExtra("url", GlobalConstants.MYKEFU);
                intent.putExtra("data", data);
                startActivity(intent);
                break;
            // Each of the four text buttons sets the SDK jump type to the travel record and then
            // starts CheckLoginActivity with an identical bundle, so all four currently lead to
            // the same screen.
            case R.id.tv_checkin_record2:
                NorsabexSdk.setJumpType(NorsabexSdk.JUMP_TO_TRAVEL_RECORD);

                bundle = new Bundle();
                bundle.putString("app_id", "YOUR_NORSABEX_APP_ID");
                bundle.putString("app_key", "YOUR_NORSABEX_APP_KEY");
                bundle.putString(NorsabexSdk.MOBILE, "");
                bundle.putString(NorsabexSdk.CERT_TYPE, "TK");
                bundle.putString(NorsabexSdk.CERT_NO, "");
                bundle.putString(NorsabexSdk.FLIGHT_NO, "");
                intent = new Intent();
                intent.setClass(mContext, CheckLoginActivity.class);
                bundle.putInt("l_zh", 0);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            // Same bundle and target as the branch above, built in a slightly different order; the
            // jump type is still set before startActivity.
            case R.id.tv_other_flight2:
                bundle = new Bundle();
                intent = new Intent();
                NorsabexSdk.setJumpType(NorsabexSdk.JUMP_TO_TRAVEL_RECORD);
                bundle.putString("app_id", "YOUR_NORSABEX_APP_ID");
                bundle.putString("app_key", "YOUR_NORSABEX_APP_KEY");
                bundle.putString(NorsabexSdk.MOBILE, "");
                bundle.putString(NorsabexSdk.CERT_TYPE, "TK");
                bundle.putString(NorsabexSdk.CERT_NO, "");
                bundle.putString(NorsabexSdk.FLIGHT_NO, "");
                intent.setClass(mContext, CheckLoginActivity.class);
                bundle.putInt("l_zh", 0);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            // Identical launch to the other record and flight buttons.
            case R.id.tv_checkin_record:
                NorsabexSdk.setJumpType(NorsabexSdk.JUMP_TO_TRAVEL_RECORD);
                bundle = new Bundle();

                bundle.putString("app_id", "YOUR_NORSABEX_APP_ID");
                bundle.putString("app_key", "YOUR_NORSABEX_APP_KEY");
                bundle.putString(NorsabexSdk.MOBILE, "");
                bundle.putString(NorsabexSdk.CERT_TYPE, "TK");
                bundle.putString(NorsabexSdk.CERT_NO, "");
                bundle.putString(NorsabexSdk.FLIGHT_NO, "");
                intent = new Intent();
                intent.setClass(mContext, CheckLoginActivity.class);
                bundle.putInt("l_zh", 0);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // Identical launch to the other record and flight buttons.
            case R.id.tv_other_flight:
                bundle = new Bundle();

                intent = new Intent();
                NorsabexSdk.setJumpType(NorsabexSdk.JUMP_TO_TRAVEL_RECORD);
                bundle.putString("app_id", "YOUR_NORSABEX_APP_ID");
                bundle.putString("app_key", "YOUR_NORSABEX_APP_KEY");
                bundle.putString(NorsabexSdk.MOBILE, "");
                bundle.putString(NorsabexSdk.CERT_TYPE, "TK");
                bundle.putString(NorsabexSdk.CERT_NO, "");
                bundle.putString(NorsabexSdk.FLIGHT_NO, "");
                intent.setClass(mContext, CheckLoginActivity.class);
                bundle.putInt("l_zh", 0);
                intent.putExtras(bundle);
                startActivity(intent);


                break;
        }
    }


    /**
     * Supplies the layout resource for this screen's content.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_checkin;
    }
}
