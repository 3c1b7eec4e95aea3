/*
 * Shows the reviews of one service provider to other users, with paging and a star filter. The
 * launching Intent supplies the provider code, name, overall score and type, and initView fills
 * the header from them. Each filter tap or refresh resets the row window and calls
 * searchEvaluaList, while onLoad moves the window forward. Each request posts JSON to the
 * evaluation endpoint, and successful pages are appended to mEvaluateResponseList. The MyHandler
 * message then pushes the whole accumulated list to the adapter and switches between the list and
 * the empty view. The paging fields and the filter flags are shared by the click handlers, the
 * refresh callbacks and the network callbacks.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.OtherEvaluateAdapter;
import zhx.application.bean.serviceproviders.EvaluateListRequest;
import zhx.application.bean.serviceproviders.EvaluateListResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.StarRatingView;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayoutDirection;

/**
 * 服务商评价详情
 * 其他人查看评价
 */
public class OtherEvalueteActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.tv_place_name)
    TextView tvPlaceName;
    @BindView(R.id.agent_text)
    TextView agentText;
    @BindView(R.id.selling_text)
    TextView sellingText;
    @BindView(R.id.starBar)
    StarRatingView starBar;
    @BindView(R.id.point_text)
    TextView pointText;
    @BindView(R.id.checke_all)
    TextView checkeAll;
    @BindView(R.id.checke_star1)
    TextView checkeStar1;
    @BindView(R.id.checke_star2)
    TextView checkeStar2;
    @BindView(R.id.checke_star3)
    TextView checkeStar3;
    @BindView(R.id.checke_star4)
    TextView checkeStar4;
    @BindView(R.id.checke_star5)
    TextView checkeStar5;
    @BindView(R.id.evaluate_list)
    ListView evaluateList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.evaluate_count_text)
    TextView evaluateCountText;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Built in initView with a null list, so it stays empty until the first message reaches
     * MyHandler.
     */
    private OtherEvaluateAdapter mOtherEvaluateAdapter;
    private final static int PAGE_SIZE = 20;
    /**
     * Together with mEndNumber, this is the row window sent as beginNum/endNum; the first page is
     * 0..20.
     */
    private int mBeginNumber = 0;
    private int mEndNumber = PAGE_SIZE;
    private String mGpCode;
    private String mStarScore = "0";//星级筛选，多个用逗号分隔；不能有空格
    /**
     * Holds every page loaded since the last reset; onResponse appends to it and defaultSearch
     * clears it.
     */
    private List<EvaluateListResponse> mEvaluateResponseList = new ArrayList<>();
    /**
     * Created while the activity is being constructed, so it runs messages on the main thread.
     * This lets the network callbacks reach the views through it.
     */
    private MyHandler handler = new MyHandler();
    /**
     * Message 0 copies the full accumulated list into the adapter and stops the refresh spinner.
     * If the adapter then has rows, the list is shown; otherwise the list is hidden and llNoData
     * is shown.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
           if (msg.what == 0) {
               mOtherEvaluateAdapter.updateList(mEvaluateResponseList);
               refreshLayout.setRefreshing(false);
               if (mOtherEvaluateAdapter.getCount()>0){
                   refreshLayout.setVisibility(View.VISIBLE);
                   evaluateList.setVisibility(View.VISIBLE);
                   llNoData.setVisibility(View.GONE);
               }else {
                   refreshLayout.setVisibility(View.GONE);
                   evaluateList.setVisibility(View.GONE);
                   llNoData.setVisibility(View.VISIBLE);
               }
           }

        }

    }

    /**
     * Starts as true, matching the initial mStarScore of "0" that the "all" option sets.
     */
    private boolean mIsAllChecked = true;
    private boolean mIsStar1Checked;
    private boolean mIsStar2Checked;
    private boolean mIsStar3Checked;
    private boolean mIsStar4Checked;
    private boolean mIsStar5Checked;
    /**
     * Holds the filter codes of the selected star buttons, in the order they were tapped;
     * mStarScore is rebuilt from it.
     */
    private List<String> mStarCheckedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be set up first, because searchEvaluaList and its callbacks use refreshLayout
        // and the adapter.
        initView();
        searchEvaluaList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_evaluate;
    }

    /**
     * Reads the Intent extras and fills the header, then wires the adapter, the refresh listener
     * and all click listeners. gpCode is stored for every later request.
     */
    private void initView() {
        String name, type;
        Intent intent = getIntent();
        mGpCode = intent.getStringExtra("gpCode");
        name = intent.getStringExtra("name");
        String general = intent.getStringExtra("general");
        type = intent.getStringExtra("type");
        //人和界面名称
        tvPlaceName.setText(name);
        //显示总分
        if (!TextUtils.isEmpty(general)) {
            pointText.setText(mContext.getString(R.string.string_total_number, general));
            starBar.setRate(Float.valueOf(general));
        }
        // Only type "0" shows agentText; any other value, null included, shows sellingText.
        if ("0".equals(type)) {
            agentText.setVisibility(View.VISIBLE);
            sellingText.setVisibility(View.GONE);
        } else {
            agentText.setVisibility(View.GONE);
            sellingText.setVisibility(View.VISIBLE);
        }
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // Sets the layout's first index to 0, the same start row that defaultSearch uses.
        refreshLayout.setFirstIndex(0);
        refreshLayout.setOnRefreshListener(this);
        mOtherEvaluateAdapter = new OtherEvaluateAdapter(this, null);
        evaluateList.setAdapter(mOtherEvaluateAdapter);

        imTitleBack.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);

        checkeAll.setOnClickListener(this);
        checkeStar1.setOnClickListener(this);
        checkeStar2.setOnClickListener(this);
        checkeStar3.setOnClickListener(this);
        checkeStar4.setOnClickListener(this);
        checkeStar5.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(OtherEvalueteActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.checke_all:
                // Selecting "all" clears every star flag and the code list and sends "0". Tapping
                // "all" while it is already selected deselects only "all"; mStarScore becomes ""
                // and the star flags are left as they were.
                if (!mIsAllChecked) {
                    mIsAllChecked = true;
                    mIsStar1Checked = false;
                    mIsStar2Checked = false;
                    mIsStar3Checked = false;
                    mIsStar4Checked = false;
                    mIsStar5Checked = false;
                    mStarScore = "0";
                    mStarCheckedList.clear();

                    checkeAll.setTextColor(getResources().getColor(R.color.color_FFBD00));
                    checkeStar1.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar2.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar3.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar4.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar5.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeAll.setBackgroundResource(R.drawable.service_shape_star_selected);
                    checkeStar1.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar2.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar3.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar4.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar5.setBackgroundResource(R.drawable.service_shape_filter_normal);
                } else {
                    mIsAllChecked = false;
                    mStarScore = "";
                    mStarCheckedList.clear();
                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }
                defaultSearch();
                break;
            case R.id.checke_star1:
                // Selecting a star deselects "all". Deselecting a star leaves "all" unselected,
                // even when no star is left, and mStarScore then becomes "".
                if (!mIsStar1Checked) {
                    mIsStar1Checked = true;
                    mIsAllChecked = false;
                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar1.setTextColor(getResources().getColor(R.color.color_FFBD00));
                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar1.setBackgroundResource(R.drawable.service_shape_star_selected);
                } else {
                    mIsStar1Checked = false;
                    checkeStar1.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar1.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }
                resetStarCheckType("2");
                defaultSearch();
                break;
            case R.id.checke_star2:
                if (!mIsStar2Checked) {
                    mIsStar2Checked = true;
                    mIsAllChecked = false;
                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar2.setTextColor(getResources().getColor(R.color.color_FFBD00));
                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar2.setBackgroundResource(R.drawable.service_shape_star_selected);
                } else {
                    mIsStar2Checked = false;
                    checkeStar2.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar2.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }
                resetStarCheckType("4");
                defaultSearch();
                break;
            case R.id.checke_star3:
                if (!mIsStar3Checked) {
                    mIsStar3Checked = true;
                    mIsAllChecked = false;
                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar3.setTextColor(getResources().getColor(R.color.color_FFBD00));
                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar3.setBackgroundResource(R.drawable.service_shape_star_selected);
                } else {
                    mIsStar3Checked = false;
                    checkeStar3.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar3.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }
                resetStarCheckType("6");
                defaultSearch();
                break;
            case R.id.checke_star4:
                if (!mIsStar4Checked) {
                    mIsStar4Checked = true;
                    mIsAllChecked = false;
                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar4.setTextColor(getResources().getColor(R.color.color_FFBD00));
                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar4.setBackgroundResource(R.drawable.service_shape_star_selected);
                } else {
                    mIsStar4Checked = false;
                    checkeStar4.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar4.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }
                resetStarCheckType("8");
                defaultSearch();
                break;
            case R.id.checke_star5:
                if (!mIsStar5Checked) {
                    mIsStar5Checked = true;
                    mIsAllChecked = false;
                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar5.setTextColor(getResources().getColor(R.color.color_FFBD00));
                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar5.setBackgroundResource(R.drawable.service_shape_star_selected);
                } else {
                    mIsStar5Checked = false;
                    checkeStar5.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar5.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }
                resetStarCheckType("10");
                defaultSearch();
                break;
        }
    }


    /**
     * Toggles starType in mStarCheckedList and rebuilds mStarScore as a comma-joined list with no
     * spaces. Example: with ["2"], tapping star3 gives ["2","6"] and "2,6", and tapping star1
     * again gives "6". Removing the last code leaves "", which is why the second branch checks for
     * emptiness before trimming the trailing comma.
     */
    private void resetStarCheckType(String starType) {
        if (!mStarCheckedList.contains(starType)) {
            mStarCheckedList.add(starType);
            mStarScore = "";
            for (String star : mStarCheckedList) {
                mStarScore = mStarScore + star + ",";
            }
            mStarScore = mStarScore.substring(0, mStarScore.length() - 1);
        } else {
            mStarCheckedList.remove(starType);
            mStarScore = "";
            for (String star : mStarCheckedList) {
                mStarScore = mStarScore + star + ",";
            }
            if (TextUtils.isEmpty(mStarScore)) {
                mStarScore = "";
            } else {
                mStarScore = mStarScore.substring(0, mStarScore.length() - 1);
            }
        }
    }

    @Override
    public void onRefresh(int firstIndex) {
        defaultSearch();
    }

    @Override
    public void onLoad(int index) {
        try {
            mBeginNumber = mEndNumber + 1;
            mEndNumber = mEndNumber + PAGE_SIZE;
            searchEvaluaList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击筛选条件  进行筛选默认查询
     */
    private void defaultSearch() {
        // Clears the loaded rows and resets the window to 0..20 before querying. Setting the
        // direction to BOTH turns loading more back on after a short last page has set it to TOP.
        try {
            //清空集合
            mEvaluateResponseList.clear();
            //把开始页码设置为0
            mBeginNumber = 0;
            mEndNumber = PAGE_SIZE;
            //设置查询类型为  可以上拉可以下拉
            refreshLayout.setDirection(SwipeRefreshLayoutDirection.BOTH);
            searchEvaluaList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request from the current window and filter and posts it as JSON. The result is
     * reported through MyHandler.
     */
    public void searchEvaluaList() {
        final String url = GlobalConstants.SERVICE_QUERY_EVALUATION_DETAIL;
        String deviceToken;
        deviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        // Without a stored 32-character DeviceToken, the method returns before any request. No
        // loading dialog is shown, and the refresh spinner is not stopped.
        if (deviceToken == null || deviceToken.length() != 32) {
            return;
        }
        //请求参数
        EvaluateListRequest request = new EvaluateListRequest();
        request.setGpCode(mGpCode);
        // The query type is always "1".
        request.setQueryType("1");
        request.setBeginNum(String.valueOf(mBeginNumber));
        request.setEndNum(String.valueOf(mEndNumber));
        request.setStarScore(mStarScore);

        Gson gson = new Gson();
        String json = gson.toJson(request);

        // The same url string is passed to showCancelLoading and used as the request tag.
        showCancelLoading(url);
        OkHttpUtils.postString().url(url).addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json).tag(url).build()
                .execute(new BeanCallBack<List<EvaluateListResponse>>() {

                             @Override
                             public void onError(Call call, Exception e) {
                                 // Undoes the page step that onLoad made. Example: window 21..40
                                 // gives end 20; since end equals PAGE_SIZE, begin goes back to 0.
                                 // Window 41..60 gives end 40 and begin 21. The count label is set
                                 // to "0" even when earlier pages are still listed.
                                 if (mBeginNumber > 0) {
                                     mEndNumber = mEndNumber - PAGE_SIZE;
                                     mBeginNumber = mEndNumber == PAGE_SIZE ? 0 : mEndNumber - PAGE_SIZE + 1;
                                 }
                                 dismissLoadingDialog();
                                 refreshLayout.setEnabled(true);
                                 handler.sendEmptyMessage(0);
                                 evaluateCountText.setText(String.format(getString(R.string.evaluate_count), "0"));
                             }

                             @Override
                             public void onResponse(List<EvaluateListResponse> listResponse) {
                                 dismissLoadingDialog();
                                 refreshLayout.setEnabled(true);
                                 // An empty or null page counts as the end of the data. Direction
                                 // TOP stops further loads, and the message still refreshes the
                                 // list or shows the empty view.
                                 if (listResponse == null || listResponse.isEmpty()) {
                                     refreshLayout.setDirection(SwipeRefreshLayoutDirection.TOP);
                                     evaluateCountText.setText(String.format(getString(R.string.evaluate_count), "0"));
                                     handler.sendEmptyMessage(0);
                                 } else {
                                     //查询总评论条数
                                     String totalNumber = listResponse.get(0).getTotalNum();
                                     evaluateCountText.setText(String.format(getString(R.string.evaluate_count), totalNumber));
                                     //添加到集合,然后通知适配器更新
                                     mEvaluateResponseList.addAll(listResponse);
                                     handler.sendEmptyMessage(0);
                                     // A page shorter than PAGE_SIZE is taken as the last one, so
                                     // loading more is turned off.
                                     if (listResponse.size() < PAGE_SIZE) {
                                         refreshLayout.setDirection(SwipeRefreshLayoutDirection.TOP);
                                     }
                                 }
                             }
                         }
                );

    }


}
