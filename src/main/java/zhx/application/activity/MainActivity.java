/*
 * Hosts four main screens as embedded activities in a TabHost and runs the bottom bar that
 * switches between them. onCreate registers push services, creates the LocalActivityManager, adds
 * the flight, home, help and mine tabs and opens home. Bar clicks go through onClick to selectTab,
 * which swaps the current tab and its icon and text style. Pause and resume are passed on to the
 * embedded activities through the manager, and OK activity results go to the flight or home tab
 * when it is showing. Each resume also fetches a device token unless a stored one is already
 * present.
 */
package zhx.application.activity;

import android.Manifest;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.appupdate.DataUpdateRequest;
import zhx.application.bean.appupdate.DataUpdateResponse;
import zhx.application.bean.appupdate.appUpdateUtil;
import zhx.application.bean.devicetoken.AppInfoRequest;
import zhx.application.bean.devicetoken.AppInfoResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.manager.LocationManager;
import zhx.application.manager.UserManager;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.service.GTPushService;
import zhx.application.service.OwnIntentService;
import zhx.application.util.AppUtil;
import zhx.application.util.CommonUtil;
import zhx.application.util.MD5Encoder;
import zhx.application.util.PermissionsChecker;
import zhx.application.util.ScreenUtil;
import zhx.application.util.SharedPrefUtils;

/**
 * <b> 主页面 </b>
 *
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the phone-state permission; onRequestPermissionsResult matches on it.
     */
    private static final int REQUEST_READ_PHONE_STATE = 1;
    /**
     * Set on the first permission request so that later resumes do not ask again while permission
     * is still denied.
     */
    private boolean mPhoneStateRequested = false;

    /**
     * These values are only switch keys for selectTab and are not TabHost positions. Tabs are
     * chosen by tag, and the tabs were added in the order flight, home, help, mine.
     */
    private static final int INDEX_HOME_PAGE = 2; // 对应首页index
    private static final int INDEX_HOME_DYNAMIC = 1; // 对应动态index
    private static final int INDEX_HOME_HELP = 3; // 对应帮助index
    private static final int INDEX_HOME_PERSON = 4; // 对应个人中心index
    /**
     * Tag strings that both name each TabSpec and select it in setCurrentTabByTag; they must match
     * the tags used in addTab.
     */
    public static final String TAB_HOME = "tabHome";
    public static final String TAB_FLIGHT = "tabFlight";
    public static final String TAB_HELP = "tabHelp";
    public static final String TAB_MINE = "tabMine";

    @BindView(R.id.tab_home)
    ImageView tabHome;
    @BindView(R.id.iv_flight)
    ImageView ivFlight;
    @BindView(R.id.tab_flight)
    LinearLayout tabFlight;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.tab_help)
    LinearLayout tabHelp;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tab_mine)
    LinearLayout tabMine;

    @BindView(android.R.id.tabhost)
    TabHost tabhost;

    @BindView(R.id.tv_flight)
    TextView tvFlight;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_mine)
    TextView tvMine;

    /**
     * Owns the embedded tab activities; lifecycle calls must be passed to it by hand, as onCreate,
     * onPause and onResume do.
     */
    private LocalActivityManager mLocalActivityManager;

    private PermissionsChecker mPermissionsChecker;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound view fields such as tabhost are used right after this call, so they must be
        // set by the time it returns.
        super.onCreate(savedInstanceState);

        mPermissionsChecker = new PermissionsChecker(this);
        //第三方推送注册
        PushManager.getInstance().initialize(this.getApplicationContext(), GTPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), OwnIntentService.class);

        // The manager must get dispatchCreate before tabhost.setup receives it, because
        // Intent-based tab content is started through it.
        mLocalActivityManager = new LocalActivityManager(this, false);
        mLocalActivityManager.dispatchCreate(savedInstanceState);

        tabhost.setup(mLocalActivityManager);
        addTab(TAB_FLIGHT, FlightDynamicsActivity.class);
        addTab(TAB_HOME, HomeNewActivity.class);
        addTab(TAB_HELP, HelpCenterActivity.class);
        addTab(TAB_MINE, MineCenterNewActivity.class);
        // Home is shown first, although it was added second.
        tabhost.setCurrentTabByTag(TAB_HOME);

        tabHome.setOnClickListener(this);
        tabFlight.setOnClickListener(this);
        tabHelp.setOnClickListener(this);
        tabMine.setOnClickListener(this);
        MainActivity.this.findViewById(R.id.ll_my_order).setOnClickListener(this);

        // These requests run in the background at startup. initDataUpdate runs again once a device
        // token arrives.
        initHolidayData();
        initDataUpdate();
        appUpdateUtil.setFirstPrivacyPolicyStart(true);
        trackAppInstall();
    }

    /**
     * Reads the download channel from the application meta-data and reports an install event with
     * it. A missing meta-data bundle raises a NullPointerException, which the catch swallows, so
     * no event is sent in that case.
     */
    private void trackAppInstall() {
        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            String downloadChannelStr = appInfo.metaData.getString("YOUR_DOWNLOAD_CHANNEL");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DownloadChannel", downloadChannelStr);
            SensorsDataAPI.sharedInstance().trackAppInstall(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any new intent delivered to this activity returns the user to the home tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTab(INDEX_HOME_PAGE);
    }


    /**
     * Uses the tag as both the TabSpec name and its indicator text; the content is a new activity
     * of the given class, run by the LocalActivityManager.
     */
    private void addTab(String flag, Class<?> cls) {
        TabHost.TabSpec tabSpec = tabhost.newTabSpec(flag);
        //设置TabSpec显示样式
        tabSpec.setIndicator(flag);
        //设置Tab页面内容.
        tabSpec.setContent(new Intent(getApplicationContext(), cls));
        //将TabSpec实例添加到TabHost中
        tabhost.addTab(tabSpec);
    }

    /**
     * Puts the flight, help and mine icons and labels back to their normal state; the home image
     * is never changed here.
     */
    private void resetTab() {
        ivFlight.setImageResource(R.drawable.tab_flight_normal);
        ivHelp.setImageResource(R.drawable.tab_help_normal);
        ivMine.setImageResource(R.drawable.tab_mine_normal);
        tvFlight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvHelp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvMine.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Each branch first resets the bar and then highlights its own tab. For example, index 3 shows
     * the help tab with its selected icon and bold label. Exceptions are swallowed, and an unknown
     * index does nothing.
     */
    private void selectTab(int index) {
        switch (index) {
            case INDEX_HOME_DYNAMIC:
                try {
                    resetTab();
                    tabhost.setCurrentTabByTag(TAB_FLIGHT);
                    ivFlight.setImageResource(R.drawable.tab_flight_selected);
                    tvFlight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } catch (Exception e) {

                }
                break;
            case INDEX_HOME_HELP:
                try {
                    resetTab();
                    tabhost.setCurrentTabByTag(TAB_HELP);
                    ivHelp.setImageResource(R.drawable.tab_help_selected);
                    tvHelp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } catch (Exception e) {

                }
                break;
            case INDEX_HOME_PERSON:
                try {
                    resetTab();
                    tabhost.setCurrentTabByTag(TAB_MINE);
                    ivMine.setImageResource(R.drawable.tab_mine_selected);
                    tvMine.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } catch (Exception e) {

                }
                break;
            // The home branch only resets the bar, so none of the three other tabs stays
            // highlighted.
            case INDEX_HOME_PAGE:
                try {
                    resetTab();
                    tabhost.setCurrentTabByTag(TAB_HOME);
                } catch (Exception e1) {

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
                selectTab(INDEX_HOME_PAGE);
                break;
            case R.id.tab_flight:
                selectTab(INDEX_HOME_DYNAMIC);
                break;
            case R.id.tab_help:
                selectTab(INDEX_HOME_HELP);
                break;
            case R.id.tab_mine:
                selectTab(INDEX_HOME_PERSON);
                break;
            // The trip entry is not a tab; it opens an order screen or goes to login.
            case R.id.ll_my_order:
                clickMyOrder();
                break;
            default:
                break;
        }
    }

    /**
     * 点击我的行程
     */
    private void clickMyOrder() {
        // A logged-in user goes straight to the order query for all orders. Otherwise login opens
        // with a target flag that LoginActivity can use to continue to the order query.
        if(UserManager.isLogin()) {
            Intent intent = new Intent(MainActivity.this, OrderQueryActivity.class);
            intent.putExtra("searchType", "ALL");
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(MainActivity.this,LoginActivity.class);
            intent.putExtra("targetActivity", LoginActivity.TARGET_ORDER_QUERY);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not OK are ignored entirely, including the location case below.
        if (resultCode == RESULT_OK) {
            // Request code 222 with an OK result restarts location setup.
            if (requestCode == 222) {
                LocationManager.getInstance().initLocation();
            }

            // Only the flight and home tabs get the result. The cast relies on each tag's activity
            // being the class added for it in onCreate.
            if (TextUtils.equals(tabhost.getCurrentTabTag(), TAB_FLIGHT)) {
                ((FlightDynamicsActivity) mLocalActivityManager.getActivity(TAB_FLIGHT)).onActivityResult(requestCode, resultCode, data);
            } else if (TextUtils.equals(tabhost.getCurrentTabTag(), TAB_HOME)) {
                ((HomeNewActivity) mLocalActivityManager.getActivity(TAB_HOME)).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onPause() {
        try {
            // The embedded activities are paused before this activity's own onPause; isFinishing
            // lets them know whether the host is going away.
            mLocalActivityManager.dispatchPause(isFinishing());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Runs on every resume, so the token request is retried after a permission dialog
            // closes or after an earlier failure.
            retrieveDevicetoken();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Resumes the embedded activities before this activity's own onResume; failures are
            // ignored.
            mLocalActivityManager.dispatchResume();
        } catch (Exception e) {
        }
        super.onResume();
    }

    /**
     * 获取devicetoken
     */
    private void retrieveDevicetoken() {
        // A stored token of exactly 32 characters counts as valid and stops the request; a missing
        // token or one of any other length goes on to a new request.
        String sDeviceToken = SharedPrefUtils.getString(MainActivity.this, "DeviceToken", null);
        if (!TextUtils.isEmpty(sDeviceToken) && sDeviceToken.length() == 32) {
            return;
        }
        // Without the phone-state permission, the first call asks for it and leaves. The dialog's
        // return triggers onResume again, and if permission was granted the request below then
        // runs.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (mPhoneStateRequested) {
                return;
            }
            mPhoneStateRequested = true;
            // 申请获取电话信息
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
            return;
        }
        String deviceTokenUrl = GlobalConstants.DEVICETOKEN;
        // 生成md5
        TelephonyManager manager = (TelephonyManager) this.getSystemService(Activity.TELEPHONY_SERVICE);
        // The device id is passed through MD5Encoder.encode to form the uid sent to the server.
        String imei = manager.getDeviceId();
        String uid = MD5Encoder.encode(imei);
        int width = ScreenUtil.getScreenWidth(this);
        int height = ScreenUtil.getScreenHeight(this);
        String osVersion = Build.VERSION.RELEASE;
        String deviceType = CommonUtil.isPhone(this) ? "phone" : "tablet";
        String channel = CommonUtil.getAppMetaData(this, "CHANNEL_NAME");
        // A missing channel is sent as an empty string rather than null.
        if (null == channel) {
            channel = "";
        }
        // Bundles platform, device type, OS version, app version, uid, channel and screen size
        // into the JSON body for the token endpoint.
        AppInfoRequest infoRequest = new AppInfoRequest(
                "ANDROID", deviceType, osVersion, AppUtil.getVersionName(), uid, channel, width, height, null, null, "zh_CN");
        Gson gson = new Gson();
        String json = gson.toJson(infoRequest);
        OkHttpUtils.postString().url(deviceTokenUrl)
                .addHeader("DeviceToken", "")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build().execute(new BeanCallBack<AppInfoResponse>() {
            @Override
            public void onResponse(AppInfoResponse result) {
                // Stores the new token so that later resumes and MessageCenter find it.
                SharedPrefUtils.putString(MainActivity.this, "DeviceToken", result.deviceToken);
                String sUserKey = SharedPrefUtils.getString(MainActivity.this, "user_key", null);
                // An existing user_key is kept; only a missing one is filled from the response.
                if (TextUtils.isEmpty(sUserKey)) {
                    SharedPrefUtils.putString(MainActivity.this, "user_key", result.ykKey);
                }
                // Reruns the data update now that a device token is stored.
                initDataUpdate();
                String appVersion = SharedPrefUtils.getString(MainActivity.this, "AppVersion", null);
                // Records the version name only the first time, so an existing AppVersion is not
                // overwritten.
                if (TextUtils.isEmpty(appVersion)) {
                    SharedPrefUtils.putString(MainActivity.this, "AppVersion", AppUtil.getVersionName());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * 节假日日历数据
     */
    private void initHolidayData() {
        // Caches the holiday calendar response under holidayInfo; an empty response leaves any
        // older cached value unchanged.
        RequestUtils.requestGet(GlobalConstants.UEL_DATE_CALENDAR, "", new BeanCallBack<String>() {
            @Override
            public void onResponse(String result) {
                if (!zhx.application.util.TextUtils.isEmpty(result)) {
                    SharedPrefUtils.putString("holidayInfo", result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 数据升级：保存常旅客卡种（"ffpinfo"）
     */
    private void initDataUpdate() {
        // Saves the returned card info list as JSON under ffpinfo. A null result or a null list
        // leaves the old value unchanged.
        RequestUtils.requestPost(GlobalConstants.DATA_UPDATE, new Gson().toJson(new DataUpdateRequest()), new BeanCallBack<DataUpdateResponse>() {
            @Override
            public void onResponse(DataUpdateResponse result) {
                if (result != null && result.getFfpInfos() != null) {
                    SharedPrefUtils.putString(MainActivity.this, "ffpinfo", new Gson().toJson(result.getFfpInfos()));
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the phone-state code and code 100 are handled. Code 100 retries the install
        // tracking.
        switch (requestCode) {
        case REQUEST_READ_PHONE_STATE:
            if (grantResults.length > 0) {
                int resultCode = grantResults[0];
            }
            break;
        case 100:
            trackAppInstall();
            break;
        }
    }
}
