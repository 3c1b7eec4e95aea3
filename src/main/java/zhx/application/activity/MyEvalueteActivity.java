/*
 * Shows the signed-in user's evaluations as a paged list that can be filtered by star rating.
 * onCreate wires the views and runs the first query. Filter taps in onClick update the star-score
 * string through resetStarCheckType and then restart paging through defaultSearch, while
 * pull-to-refresh and load-more arrive through onRefresh and onLoad. searchEvaluaList posts a JSON
 * request carrying the current item range and star score. Its callback appends the results to
 * mEvaluateResponseList and messages MyHandler, which pushes that whole list into the adapter and
 * switches between the list and the no-data view.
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
import zhx.application.adapter.MyEvaluateAdapter;
import zhx.application.bean.serviceproviders.EvaluateListRequest;
import zhx.application.bean.serviceproviders.EvaluateListResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayoutDirection;

/**
 * 我的评价页面
 */
public class MyEvalueteActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.evaluate_count_text)
    TextView evaluateCountText;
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
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.evaluate_list)
    ListView evaluateList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * 每页请求数据的条数
     **/
    private static final int PAGE_SIZE = 20;
    /**
     * 开始条目
     **/
    private int mBeginNumber = 0;
    /**
     * 结束条目
     **/
    private int mEndNumber = PAGE_SIZE;
    /**
     * Star flags 1–5 track which star buttons are highlighted; each flips on its own tap, and
     * setting one also clears mIsAllChecked.
     */
    private boolean mIsStar1Checked;
    private boolean mIsStar2Checked;
    private boolean mIsStar3Checked;
    private boolean mIsStar4Checked;
    private boolean mIsStar5Checked;
    /**
     * Sent as the request's starScore: "0" while "all" is selected, otherwise the comma-joined
     * codes from mStarCheckedList, or an empty string when "all" is deselected or the last star is
     * removed.
     */
    private String mStarScore = "0";
    private MyEvaluateAdapter mMyEvaluateAdapter;
    /**
     * Accumulates every page fetched since the last defaultSearch, so the adapter always receives
     * the full list rather than a single page.
     */
    private List<EvaluateListResponse> mEvaluateResponseList = new ArrayList<>();
    /**
     * Created while the activity object is constructed, so handleMessage runs on that thread's
     * looper; the request callbacks post to it instead of touching the adapter directly.
     */
    private MyHandler handler = new MyHandler();
    /**
     * Starts true to match mStarScore "0", so the first query is for all ratings.
     */
    private boolean mIsAllChecked = true;
    /**
     * Selected star codes in tap order; that order decides the order of the codes in mStarScore.
     */
    private List<String> mStarCheckedList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run before the first query because the query's callbacks use the adapter
        // and refresh layout that it sets up.
        initView();
        searchEvaluaList();
    }

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        refreshLayout.setFirstIndex(0);
        refreshLayout.setOnRefreshListener(this);
        // The adapter starts with null data; rows only arrive later through updateList in
        // MyHandler.
        mMyEvaluateAdapter = new MyEvaluateAdapter(this, null);
        evaluateList.setAdapter(mMyEvaluateAdapter);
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
        // Every filter tap ends in defaultSearch, so the list restarts from item 0 with the new
        // filter.
        switch (v.getId()) {
            case R.id.checke_all:
                // Selecting "all" resets every star flag, the code list and the button styles;
                // tapping it again while it is selected only deselects it and sends an empty star
                // score, leaving every star unselected.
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
                }else{
                    mIsAllChecked = false;
                    mStarScore = "";
                    mStarCheckedList.clear();
                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }
                defaultSearch();
                break;
            case R.id.checke_star1:
                // Star button 1 sends code "2", and buttons 2 to 5 send "4", "6", "8" and "10";
                // this block only changes the highlight, while the code itself is toggled by
                // resetStarCheckType below.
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
                // resetStarCheckType toggles the code rather than only adding it, so the list
                // stays in step with mIsStar1Checked, since both flip on each tap.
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
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                // Home opens MainActivity and also closes this screen.
                startActivity(new Intent(this,MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(int index) {
        defaultSearch();
    }

    @Override
    public void onLoad(int index) {
        // Moves the range on by one page: from 0–20 the start becomes 21 and the end 40, and the
        // next load asks for 41–60. onError rolls this back if the request fails.
        try {
            mBeginNumber = mEndNumber + 1;
            mEndNumber = mEndNumber + PAGE_SIZE;
            searchEvaluaList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the accumulated results and resets the range to 0–20 before querying, and restores
     * both pull directions, because a short or empty page earlier restricted the layout to TOP.
     */
    private void defaultSearch() {
        try {
            mEvaluateResponseList.clear();
            mBeginNumber = 0;
            mEndNumber = PAGE_SIZE;
            refreshLayout.setDirection(SwipeRefreshLayoutDirection.BOTH);
            searchEvaluaList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换某个星级的筛选状态,并重新拼接星级筛选条件
     */
    private void resetStarCheckType(String starType) {
        //如果列表中不包含这种星级,则添加进来
        if(!mStarCheckedList.contains(starType)){
            this.mStarCheckedList.add(starType);
            //然后使用分隔符重新拼接星级
            mStarScore = "";
            // Rebuilds the whole string from the list: tapping star 3 and then star 1 gives
            // "6,2,", and the trailing comma is then cut off to leave "6,2".
            for(String star : mStarCheckedList){
                mStarScore = mStarScore + star +",";
            }
            mStarScore = mStarScore.substring(0,mStarScore.length()-1);
        }else{
            // Removal case: for example, the list ["6","2"] minus "6" rebuilds the string to "2".
            mStarCheckedList.remove(starType);
            mStarScore = "";
            for(String star : mStarCheckedList){
                mStarScore = mStarScore + star +",";
            }
            // When the last code is removed the joined string is empty, and substring(0, -1) would
            // throw, so the empty string is kept as it is.
            if(TextUtils.isEmpty(mStarScore)){
                mStarScore = "";
            }else{
                mStarScore = mStarScore.substring(0,mStarScore.length()-1);
            }
        }
    }

    /**
     * 查询评价信息
     */
    public void searchEvaluaList() {
        // A request is sent only when a 32-character DeviceToken is stored; otherwise the method
        // returns without touching the spinner or the list.
        String url = GlobalConstants.SERVICE_QUERY_EVALUATION_DETAIL;
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        if (deviceToken != null && deviceToken.length() == 32) {
            EvaluateListRequest request = new EvaluateListRequest();
            // The range travels as strings, for example beginNum "21" and endNum "40" on the
            // second page, together with the stored username.
            request.setQueryType("0");
            request.setBeginNum(String.valueOf(mBeginNumber));
            request.setEndNum(String.valueOf(mEndNumber));
            request.setStarScore(mStarScore);
            request.setUserName(SharedPrefUtils.getString(this, "username", null));
            Gson gson = new Gson();
            String json = gson.toJson(request);
            // The same url is used as the key for the loading dialog and as the tag of the
            // request.
            showCancelLoading(url);
            OkHttpUtils.postString().url(url)
                    .addHeader("DeviceToken", deviceToken)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(json)
                    .tag(url)
                    .build()
                    .execute(new BeanCallBack<List<EvaluateListResponse>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            // A failed load-more page is undone: start 21 and end 40 go back to
                            // end 20 and start 0, while start 41 and end 60 go back to end 40 and
                            // start 21. The count label shows 0 even though earlier pages stay in
                            // the list.
                            dismissLoadingDialog();
                            // The first page has start 0, so a failed first-page load leaves the
                            // range as it is.
                            if (mBeginNumber > 0) {
                                mEndNumber = mEndNumber - PAGE_SIZE;
                                mBeginNumber = mEndNumber == PAGE_SIZE ? 0 : mEndNumber - PAGE_SIZE + 1;
                            }
                            refreshLayout.setEnabled(true);
                            handler.sendEmptyMessage(0);
                            evaluateCountText.setText(String.format(getString(R.string.evaluate_count), "0"));
                        }

                        @Override
                        public void onResponse(List<EvaluateListResponse> response) {
                            dismissLoadingDialog();
                            refreshLayout.setEnabled(true);
                            // A null or empty page stops further loading by limiting the layout to
                            // TOP, and it still messages the handler so that the spinner stops and
                            // the no-data view can appear.
                            if (response == null || response.isEmpty()) {
                                refreshLayout.setDirection(SwipeRefreshLayoutDirection.TOP);
                                evaluateCountText.setText(String.format(getString(R.string.evaluate_count), "0"));
                                handler.sendEmptyMessage(0);
                                return;
                            }
                            //总条数取自第一个元素
                            String totalNumber = response.get(0).getTotalNum();
                            // The label shows the total reported in the first element, not the
                            // number of rows loaded so far.
                            evaluateCountText.setText(String.format(getString(R.string.evaluate_count), totalNumber));
                            // Pages are appended, so earlier ones stay in the list; only
                            // defaultSearch clears it.
                            mEvaluateResponseList.addAll(response);
                            handler.sendEmptyMessage(0);
                            // A page with fewer than 20 items is treated as the last one, so
                            // load-more is turned off.
                            if (response.size() < PAGE_SIZE) {
                                refreshLayout.setDirection(SwipeRefreshLayoutDirection.TOP);
                            }
                        }
                    });
        }
    }

    /**
     * Applies mEvaluateResponseList to the adapter on the handler's thread; only message 0 is
     * handled.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mMyEvaluateAdapter.updateList(mEvaluateResponseList);
                refreshLayout.setRefreshing(false);
                // With no rows the whole refresh layout is hidden in favour of the no-data view,
                // so pulling is unavailable until a filter tap loads rows again.
                if (mMyEvaluateAdapter.getCount() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    evaluateList.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    evaluateList.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
