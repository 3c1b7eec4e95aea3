/*
 * Shows one service provider's details and lets the user rate it from 0 to 10 with optional tags,
 * then submits the rating. onCreate reads the provider code from the ServiceLoginResponse
 * singleton and starts two independent POSTs. searchDetail fills the name, score, rank and radar
 * views through resetView, while searchTag only stores the satisfied and unsatisfied tag lists.
 * Each star change reaches onRateChange, which records mScore, clears the opposite list's check
 * flags and shows the matching list in the grid; confirmEvaluate later joins the checked names of
 * that list and posts them. All three requests need a 32-character DeviceToken from shared
 * preferences and otherwise return without any message.
 */
package zhx.application.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import zhx.application.R;
import zhx.application.adapter.GridTagAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.serviceproviders.ConfirmEvaluateRequest;
import zhx.application.bean.serviceproviders.PhoneCodeResponse;
import zhx.application.bean.serviceproviders.ProviderTagResponse;
import zhx.application.bean.serviceproviders.ServiceEvaluateResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.RadarView;
import zhx.application.view.StarRatingView;
import zhx.application.view.selectcity.WrapHeightGridView;

/**
 * Description:服务商评价
 */
public class ServiceProviderEvaluateActivity extends BaseActivity implements View.OnClickListener, StarRatingView.OnRateChangeListener {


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
    @BindView(R.id.location_text)
    TextView locationText;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.starBar)
    StarRatingView starBar;
    @BindView(R.id.point_text)
    TextView pointText;
    @BindView(R.id.compare_image)
    ImageView compareImage;
    @BindView(R.id.compare_text)
    TextView compareText;
    @BindView(R.id.rank_image)
    ImageView rankImage;
    @BindView(R.id.rank_text)
    TextView rankText;
    @BindView(R.id.other_evaluate_text)
    TextView otherEvaluateText;
    @BindView(R.id.mRatingBar)
    StarRatingView evaluateStarBar;
    @BindView(R.id.level_text)
    TextView levelText;
    @BindView(R.id.gridview_tag)
    WrapHeightGridView gridviewTag;
    @BindView(R.id.over_button)
    Button overButton;
    @BindView(R.id.clear_button)
    Button clearButton;
    @BindView(R.id.service_phone_text)
    TextView servicePhoneText;
    @BindView(R.id.radarView)
    RadarView radarView;
    /**
     * Current user rating, 0 to 10; it is set only by onRateChange, and 0 means nothing is chosen,
     * which blocks submission in confirmEvaluate.
     */
    private int mScore;//点评星级
    /**
     * Created with no list in onCreate; onRateChange switches its contents between null, the
     * satisfied list and the unsatisfied list.
     */
    private GridTagAdapter mGridTagAdapter;
    /**
     * mName, mGeneral and mType are filled by resetView from the detail response and passed as
     * extras to OtherEvalueteActivity; all three stay null until that response arrives.
     */
    private String mName;//这个服务项目的名称
    private String mGpCode;//这个服务项目的GPCode
    private String mGeneral;//平均分总分
    /**
     * Holds the raw type string, where "0" selects the agent label in resetView.
     */
    private String mType;//代理or销售
    /**
     * Null until searchTag succeeds; the check flag on each item is what confirmEvaluate reads to
     * build the tag string, and clearPerfectChecked resets it.
     */
    private List<ProviderTagResponse.PerfectBean> mPerfectList;//获取到服务商的全部符合列表
    private List<ProviderTagResponse.PerfectBean> mImperfectList;//获取到服务商的全部不符合列表


    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_evaluate;
    }

    /**
     * Order matters: initView needs the bound views once super.onCreate returns, and mGpCode must
     * be set before searchDetail puts it in the request body. The two requests are not chained, so
     * the tags may arrive before or after the details.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        mGpCode = ServiceLoginResponse.getInstance().getGpCode();
        mGridTagAdapter = new GridTagAdapter(this, null);
        gridviewTag.setAdapter(mGridTagAdapter);
        try {
            searchDetail();//获取服务商的详细信息
            searchTag();//获取服务商的各标签
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:    //返回
                finish();
                break;
            case R.id.im_title_myHome:
                // 返回首页
                Intent intent1 = new Intent(ServiceProviderEvaluateActivity.this, MainActivity.class);
                startActivity(intent1);
                finish();
                break;
            // ACTION_DIAL opens the dialer with the number filled in; nothing is called until the
            // user confirms there.
            case R.id.phone_text:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneText.getText().toString().trim());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.over_button: //评价完成
                confirmEvaluate(); //提交评价
                break;
            case R.id.clear_button://清除评价
                // Resets only the user's own star bar, not starBar, which shows the average score.
                evaluateStarBar.setRate(0);
                break;
            // The extras come from fields set by resetView, so they are null if the details have
            // not loaded yet.
            case R.id.other_evaluate_text://查看其他评价
                Intent otherIntent = new Intent(this, OtherEvalueteActivity.class);
                otherIntent.putExtra("gpCode", mGpCode);
                otherIntent.putExtra("name", mName);
                otherIntent.putExtra("general", mGeneral);
                otherIntent.putExtra("type", mType);
                startActivity(otherIntent);
                break;

            case R.id.service_phone_text:
                Intent intentService = new Intent(Intent.ACTION_DIAL);
                Uri dataService = Uri.parse("tel:" + servicePhoneText.getText().toString().trim());
                intentService.setData(dataService);
                startActivity(intentService);
                break;
        }

    }

    /**
     * Makes this activity the single click handler for seven views, told apart by id in onClick,
     * and the rate listener of the user's star bar.
     */
    private void initView() {
        phoneText.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);
        imTitleBack.setOnClickListener(this);
        overButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        otherEvaluateText.setOnClickListener(this);
        servicePhoneText.setOnClickListener(this);
        evaluateStarBar.setOnRateChangeListener(this);
    }

    //获取服务商的详细信息
    public void searchDetail() {

        String url = GlobalConstants.SERVICE_PROVIDER_EVALUATION;
        String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        // Without a 32-character token the request is skipped silently, and the views keep their
        // layout defaults.
        if (DeviceToken == null || DeviceToken.length() != 32) {

            return;
        }
        showCancelLoading(url);
        Map<String, String> map = new HashMap<>();
        // The body is a JSON object with the single key gpCode.
        map.put("gpCode", mGpCode);
        JSONObject jsonObject = new JSONObject(map);
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("DeviceToken", DeviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(jsonObject.toString())
                .tag(url)
                .build()
                .execute(new BeanCallBack<ServiceEvaluateResponse>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The exception message is parsed as an ErrorMessage; only code 500072
                        // produces a toast, other failures are only printed, and the empty catch
                        // swallows messages that are not valid JSON.
                        try {
                            dismissLoadingDialog();
                            String message = e.getMessage();
                            ErrorMessage errorMessage = new Gson().fromJson(message, ErrorMessage.class);
                            if (errorMessage != null && "500072".equalsIgnoreCase(errorMessage.getCode())) {
                                ToastUtil.showShort(ServiceProviderEvaluateActivity.this, "查询服务商详情失败，请重试");
                            }
                            e.printStackTrace();
                        } catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onResponse(ServiceEvaluateResponse response) {
                        dismissLoadingDialog();
                        // A null response leaves the views unchanged and mName, mType and mGeneral
                        // null.
                        if (response != null) {
                            resetView(response);
                        }
                    }
                });
    }

    //重置控件状态
    private void resetView(ServiceEvaluateResponse response) {
        tvPlaceName.setText(response.getName());//服务商名称
        // The average arrives as a string, for example "8.5", which fills both the formatted label
        // and the star bar; an empty value leaves both untouched.
        String general = response.getGeneral();
        if (!TextUtils.isEmpty(general)) {
            pointText.setText(mContext.getString(R.string.string_total_number, general));// 当前点评平均分值
            starBar.setRate(Float.valueOf(general));//当前点评平均分值
        }

        // A missing address uses INVISIBLE so its space stays in the layout, while a missing phone
        // below uses GONE so that row collapses.
        if (TextUtils.isEmpty(response.getAddress())) { // 地址是否为空
            locationText.setVisibility(View.INVISIBLE);
        } else {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(response.getAddress());
        }
        if (TextUtils.isEmpty(response.getTicketSellerTel())) {//判断是否有电话
            phoneText.setVisibility(View.GONE);
        } else {
            phoneText.setVisibility(View.VISIBLE);
            phoneText.setText(response.getTicketSellerTel());
        }
        mName = response.getName();//保存服务商信息
        mType = response.getType();
        mGeneral = response.getGeneral();
        // Type "0" shows the agent label; any other value, null included, shows the selling label.
        if ("0".equals(response.getType())) {
            agentText.setVisibility(View.VISIBLE);//是否代理项目
            sellingText.setVisibility(View.GONE);
        } else { // 销售
            agentText.setVisibility(View.GONE);
            sellingText.setVisibility(View.VISIBLE);
        }
        // Both start at 0, so a failed parse leaves a change of 0. Example: lastRank "5" and rank
        // "8" give 8 - 5 = 3. If only rank fails to parse, lastRank keeps its value and the change
        // stays 0, which is shown as unchanged.
        int lastRank = 0;
        int rankChange = 0;
        try {
            lastRank = Integer.valueOf(response.getLastRank());
            rankChange = Integer.valueOf(response.getRank()) - lastRank;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty last rank hides the arrow and shows "--" in grey instead of a change.
        if (TextUtils.isEmpty(response.getLastRank())) {
            rankImage.setVisibility(View.INVISIBLE);
            rankText.setText("--");
            rankText.setTextColor(getResources().getColor(R.color.color_999999));

        } else {

            rankImage.setVisibility(View.VISIBLE);
            // A positive change means the rank number grew, shown with ranking_down in green and
            // the amount, for example 3; a negative change uses ranking_up in red with its
            // absolute value, so -2 shows as 2.
            if (rankChange > 0) {
                rankImage.setImageResource(R.drawable.ranking_down);
                rankText.setTextColor(getResources().getColor(R.color.color_41C400));
                rankText.setText(String.format(getString(R.string.ranking_down), rankChange));
            } else if (rankChange == 0) {
                rankImage.setImageResource(R.drawable.ranking_invariant);
                rankText.setText(getString(R.string.ranking_invariant));
                rankText.setTextColor(getResources().getColor(R.color.color_FFBD00));
            } else if (rankChange < 0) {
                rankImage.setImageResource(R.drawable.ranking_up);
                rankText.setText(String.format(getString(R.string.ranking_up), Math.abs(rankChange)));
                rankText.setTextColor(getResources().getColor(R.color.color_ff3300));
            }
        }


        // The lead rate is inserted as a percentage, for example "高于80%".
        compareText.setText("高于" + response.getLeadRate() + "%");

        radarView.setDataList(response.getDetailEvaluation());//雷达图数据


    }

    //服务商的各种标签 符合，不符合
    public void searchTag() {

        // Same token check as searchDetail, but with no loading dialog and an empty onError, so a
        // failure leaves both tag lists null.
        String url = GlobalConstants.SERVICE_PROVIDER_TAG;
        final String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        if (DeviceToken == null || DeviceToken.length() != 32) {
            return;
        }
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("DeviceToken", DeviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(" ")
                .tag(url)
                .build()
                .execute(new BeanCallBack<ProviderTagResponse>() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(ProviderTagResponse response) {
                        if (response != null) {
                            // The lists are only stored here; the grid receives one only when
                            // onRateChange runs.
                            mImperfectList = response.getImperfect();
                            mPerfectList = response.getPerfect();
                        }
                    }
                });
    }


    //确认评价
    public void confirmEvaluate() {
        // A score of 0 means nothing is chosen, so submission stops with a toast before the token
        // is even read.
        if (mScore == 0) {
            ToastUtil.showLong(this, "请选择评分后提交");
            return;
        }
        String url = GlobalConstants.SERVICE_ADD_MY_EVALUATION;
        final String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        if (deviceToken == null || deviceToken.length() != 32) {
            return;
        }
        ConfirmEvaluateRequest request = new ConfirmEvaluateRequest();
        request.setGpCode(mGpCode);
        request.setScore(String.valueOf(mScore));
        String selectTag = "";
        try {
            StringBuffer stringBuffer = new StringBuffer();
            // Scores 8 to 10 take tags from the satisfied list and 1 to 7 from the unsatisfied
            // one, the same split as onRateChange. Checked names are joined with a comma before
            // every name but the first: checked "A" and "C" give "A,C". If the chosen list is
            // still null, the exception is caught and selectTag stays empty.
            if (mScore > 7) {//大于7分满意
                for (int i = 0; i < mPerfectList.size(); i++) {
                    if (mPerfectList.get(i).isCheck()) {
                        if (stringBuffer.length() != 0) {
                            stringBuffer.append(",");
                            stringBuffer.append(mPerfectList.get(i).getName());

                        } else {
                            stringBuffer.append(mPerfectList.get(i).getName());
                        }
                    }
                }
            } else {
                for (int i = 0; i < mImperfectList.size(); i++) {
                    if (mImperfectList.get(i).isCheck()) {
                        if (stringBuffer.length() != 0) {
                            stringBuffer.append(",");
                            stringBuffer.append(mImperfectList.get(i).getName());
                        } else {
                            stringBuffer.append(mImperfectList.get(i).getName());
                        }
                    }
                }
            }
            selectTag = stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.setTags(selectTag);
        // A stored username marks the user as registered with type "1"; otherwise the phone from
        // ServiceLoginResponse is sent with type "0".
        String userName = SharedPrefUtils.getString(this, "username", null);
        if (!TextUtils.isEmpty(userName)) {
            request.setUserName(userName);
            request.setUserType("1");//已注册
        } else {
            request.setUserName(ServiceLoginResponse.getInstance().getPhone());
            request.setUserType("0");//未注册
        }
        String requestString = new Gson().toJson(request);

        showCancelLoading(url);
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(requestString)
                .tag(url)
                .build()
                .execute(new BeanCallBack<PhoneCodeResponse>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                        ToastUtil.showLong(ServiceProviderEvaluateActivity.this, "评价失败！");

                    }

                    @Override
                    public void onResponse(PhoneCodeResponse response) {
                        dismissLoadingDialog();
                        if (response != null) {
                            // Result code "0" means success: getFrom() equal to 1 just closes this
                            // screen, any other value opens ServiceProviderDetailsActivity for the
                            // same gpCode before finishing. Other codes show the server's
                            // resultMsg.
                            if ("0".equals(response.getResultCode())) {
                                ToastUtil.showLong(ServiceProviderEvaluateActivity.this, "评价成功！");
                                if (1 == ServiceLoginResponse.getInstance().getFrom()) {
                                    finish();
                                } else {
                                    Intent intent = new Intent(ServiceProviderEvaluateActivity.this, ServiceProviderDetailsActivity.class);
                                    intent.putExtra("gpCode", mGpCode);
                                    startActivity(intent);
                                    finish();
                                }

                            } else {
                                ToastUtil.showLong(ServiceProviderEvaluateActivity.this, response.getResultMsg());
                            }
                        } else {
                            ToastUtil.showLong(ServiceProviderEvaluateActivity.this, "评价失败！");
                        }

                    }
                });
    }

    @Override
    public void onRateChange(int rate) {
        //改变分数
        mScore = rate;//分数
        if (rate == 0) {
            levelText.setText("您对服务商的服务满意吗？");
        } else if (rate >= 1 && rate <= 2) {
            levelText.setText("不满意，服务差");
        } else if (rate >= 3 && rate <= 7) {
            levelText.setText("比较一般，需要改进");
        } else if (rate >= 8 && rate <= 9) {
            levelText.setText("比较满意，服务不错");
        } else if (rate == 10) {
            levelText.setText("非常满意，非常棒");
        }

        // Rate 0 clears both lists' checks and empties the grid; above 7 (for example 8)
        // unsatisfied checks are cleared and satisfied tags shown; 1 to 7 does the reverse. So
        // only the shown list can hold checks when confirmEvaluate reads it.
        if (rate == 0) {
            clearPerfectChecked();
            clearImperfectChecked();
            mGridTagAdapter.updateList(null);
        } else if (rate > 7) { // 满意
            clearImperfectChecked();
            mGridTagAdapter.updateList(mPerfectList);
        } else { // 不满意
            clearPerfectChecked();
            mGridTagAdapter.updateList(mImperfectList);
        }


    }

    //清除掉之前选中的符合状态
    private void clearPerfectChecked() {
        // A null list, before searchTag has answered, throws inside the try and is caught, since
        // there is nothing to clear yet.
        try {
            for (int i = 0; i < mPerfectList.size(); i++) {
                mPerfectList.get(i).setCheck(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //清除掉之前选中的不符合状态
    private void clearImperfectChecked() {
        // Same null handling as clearPerfectChecked, applied to the unsatisfied list.
        try {
            for (int i = 0; i < mImperfectList.size(); i++) {
                mImperfectList.get(i).setCheck(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
