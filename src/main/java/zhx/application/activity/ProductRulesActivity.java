/*
 * Shows the fare rules of one cabin class, passed in as a serialized ClassInfoBean. The screen has
 * refund and change fee tables built row by row, an endorsement block, baggage allowances with a
 * compensation remark, and an airline remark. startProductRules picks the route: this screen when
 * the class has refund or change rules, otherwise RuleActivity with the class label, name and
 * plain change and refund texts. Sections without data are hidden or skipped, except the
 * endorsement block, which is always added.
 */
package zhx.application.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.flightsearch.BaggageBean;
import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.RefundsBean;
import zhx.application.bean.flightsearch.ReissuesBean;
import zhx.application.util.ListUtils;
import zhx.application.util.MapUtils;
import zhx.application.util.TextUtils;

public class ProductRulesActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack, mIvHome;
    private TextView mTxtvTitle;

    /**
     * Extra key shared by startProductRules, which writes the bean, and initViewInfo, which reads
     * it back.
     */
    private static final String KEY_FLIGHT_INFO = "flightInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mTxtvTitle = (TextView) findViewById(R.id.txtv_rules_title);
        mTxtvTitle.setText(R.string.string_product_rule);
        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
        initViewInfo();
    }

    private void initViewInfo(){
        // Precondition: the extra must be present, since the bean is dereferenced right away.
        ClassInfoBean classInfoBean = (ClassInfoBean) getIntent().getSerializableExtra(KEY_FLIGHT_INFO);
        List<RefundsBean> refunds = classInfoBean.getRefunds();//退票规定
        List<ReissuesBean> reissues = classInfoBean.getReissues();//改签规定
        BaggageBean baggage = classInfoBean.getBaggage();//行李
        String flightRemarkCabin = classInfoBean.getCabinRemark();//特殊说明
        String endorsement = classInfoBean.getEndorsement();//签转条件
        LinearLayout llRuleInfo = findViewById(R.id.ll_rule_info);//退改签容器布局
        LinearLayout llPackageInto = findViewById(R.id.ll_package_intro);//行李容器布局
        ConstraintLayout layoutPackageAmount = findViewById(R.id.layout_package_amount);//行李件数容器
        ConstraintLayout layoutPackageRemark = findViewById(R.id.layout_package_remark);//行李耗损赔偿容器
        LinearLayout llAirMark = findViewById(R.id.ll_aircompany_remark);//特殊说明容器布局
        String strResult;
        //退票条件
        if (ListUtils.listHaveData(refunds)){
            // Inflated without attaching, so the view gets the container's layout params. It is
            // added explicitly once all its rows are filled.
            View viewRefund = LayoutInflater.from(this).inflate(R.layout.include_rule_refund, llRuleInfo,false);
            TextView tvTitle = viewRefund.findViewById(R.id.tv_refund_title);
            LinearLayout llDetailInfo = viewRefund.findViewById(R.id.ll_detail_info);
            tvTitle.setText("退票手续费");
            for (RefundsBean bean : refunds) {
                // Only an applyrefund of "Y" shows a fee. A charge that passes TextUtils.hasDigit
                // is wrapped as a per-person price, e.g. "50" becomes "￥50/人"; otherwise the text
                // is shown as is. Any other value shows "不可退票".
                if (TextUtils.equals(bean.getApplyrefund(),"Y")){
                    strResult = bean.getRefundfixedcharge();
                    if (TextUtils.hasDigit(strResult)){
                        strResult = "￥"+strResult+"/人";
                    }
                } else {
                    strResult = "不可退票";
                }
                View viewTimePrice = LayoutInflater.from(this).inflate(R.layout.include_refund_time_price, llDetailInfo, false);
                TextView firstTime = viewTimePrice.findViewById(R.id.tv_refund_first_time);
                TextView firstPrice = viewTimePrice.findViewById(R.id.tv_refund_first_price);
                // One row per rule pairs its date-block text with the fee text.
                firstTime.setText(bean.getRefundflightdateblock());
                firstPrice.setText(strResult);
                llDetailInfo.addView(viewTimePrice);
            }
            llRuleInfo.addView(viewRefund);
        }
        //变更条件
        if (ListUtils.listHaveData(reissues)){
            View viewReissue = LayoutInflater.from(this).inflate(R.layout.include_rule_refund, llRuleInfo, false);
            TextView tvTitle = viewReissue.findViewById(R.id.tv_refund_title);
            LinearLayout llDetailInfo = viewReissue.findViewById(R.id.ll_detail_info);
            tvTitle.setText("变更手续费");
            for (ReissuesBean bean : reissues) {
                // Same logic as the refund table, keyed on applyreissue, with "不可变更" when changes
                // are not allowed.
                if (TextUtils.equals(bean.getApplyreissue(),"Y")){
                    strResult = bean.getReissuefixedcharge();
                    if (TextUtils.hasDigit(strResult)){
                        strResult = "￥"+strResult+"/人";
                    }
                } else {
                    strResult = "不可变更";
                }
                View viewTimePrice = LayoutInflater.from(this).inflate(R.layout.include_refund_time_price, llDetailInfo, false);
                TextView firstTime = viewTimePrice.findViewById(R.id.tv_refund_first_time);
                TextView firstPrice = viewTimePrice.findViewById(R.id.tv_refund_first_price);
                firstTime.setText(bean.getReissueflightdateblock());
                firstPrice.setText(strResult);
                llDetailInfo.addView(viewTimePrice);
            }
            llRuleInfo.addView(viewReissue);
        }
        //签转条件
        View viewEnd = LayoutInflater.from(this).inflate(R.layout.include_rule_refund, llRuleInfo, false);
        TextView tvTitleEnd = viewEnd.findViewById(R.id.tv_refund_title);
        LinearLayout llDetailInfoEnd = viewEnd.findViewById(R.id.ll_detail_info);
        tvTitleEnd.setText("签转条件");
        View viewChangeText = LayoutInflater.from(this).inflate(R.layout.include_change_text, llDetailInfoEnd, false);
        TextView tvChangeText = viewChangeText.findViewById(R.id.tv_change_text);
        tvChangeText.setText(endorsement);
        llDetailInfoEnd.addView(viewChangeText);
        llRuleInfo.addView(viewEnd);
        //行李信息
        TextView tvTripInfo = findViewById(R.id.tv_trip_info);
        TextView tvExtraOne = findViewById(R.id.tv_extra_one);
        TextView tvExtraTwo = findViewById(R.id.tv_extra_two);
        TextView tvExtraRemarkInfo = findViewById(R.id.tv_extra_remark_info);
        TextView tvAircomRemark = findViewById(R.id.tv_aircom_remark);
        String cityInfo = classInfoBean.getDepPortZhName() + "-" + classInfoBean.getArrPortZhName();
        // The route text "departure-arrival", plus the label and name, fill the string resource,
        // and the result is then parsed as HTML.
        tvTripInfo.setText(Html.fromHtml(String.format(getString(R.string.string_flight_cabin), cityInfo,classInfoBean.getLabel(),classInfoBean.getName())));
        String shipment = "";//托运行李限重
        String hand = "";//手提行李限重
        String baggageRemark = "";//行李耗损赔偿
        // With no baggage bean the three strings stay "", the text views are left unset, and the
        // check below hides the whole baggage section.
        if (baggage != null){
            shipment = baggage.getShipment();
            hand = baggage.getHand();
            baggageRemark = baggage.getBaggageRemark();
            tvExtraOne.setText(hand);
            tvExtraTwo.setText(shipment);
            tvExtraRemarkInfo.setText(baggageRemark);
        }
        // Only the first matching branch applies. Example: shipment "20KG", hand "" and remark "x"
        // fail the first test, because shipment and remark are both set. The second test then
        // hides just the allowance row. An empty shipment always hides the whole section.
        if (TextUtils.isEmpty(shipment)||(TextUtils.isEmpty(hand)&&TextUtils.isEmpty(baggageRemark))){
            llPackageInto.setVisibility(View.GONE);
        }else if (TextUtils.isEmpty(shipment)||TextUtils.isEmpty(hand)) {
            layoutPackageAmount.setVisibility(View.GONE);
        }else if (TextUtils.isEmpty(baggageRemark)){
            layoutPackageRemark.setVisibility(View.GONE);
        }
        //航司备注
        tvAircomRemark.setText(MapUtils.getObject(flightRemarkCabin));
        // Visibility depends on the raw remark, not on the text returned by MapUtils.getObject.
        if (TextUtils.isEmpty(flightRemarkCabin)){
            llAirMark.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.im_title_back:
               finish();
                break;
            case R.id.im_title_myHome:
                // Home opens the main screen without finishing this one.
                startActivity(new Intent(this,MainActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_rules;
    }

    public static void startProductRules(Context context,ClassInfoBean classInfoBean){
        // This screen is used when ListUtils.listHaveData accepts either list. Otherwise the
        // caller gets RuleActivity, which receives string extras only, not the bean.
        if (ListUtils.listHaveData(classInfoBean.getRefunds())||ListUtils.listHaveData(classInfoBean.getReissues())){
            Intent intent = new Intent(context, ProductRulesActivity.class);
            intent.putExtra(KEY_FLIGHT_INFO, classInfoBean);
            context.startActivity(intent);
        }else {
            Intent intent = new Intent();
            intent.setClass(context, RuleActivity.class);
            intent.putExtra("class_label", classInfoBean.getLabel());
            intent.putExtra("class_name", classInfoBean.getName());
            intent.putExtra("change_rule", classInfoBean.getChangead());
            intent.putExtra("refund_rule", classInfoBean.getRefundad());
            context.startActivity(intent);
        }

    }
}
