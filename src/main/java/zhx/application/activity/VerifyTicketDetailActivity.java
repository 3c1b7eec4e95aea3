/*
 * Shows the detail of one electronic air ticket that the caller passes in as the serializable
 * extra "eleDetailInfo". onCreate binds every view in initView first and then, only if that extra
 * is present, fills them in setData from three parts of EleDetailInfo: the facilitator unit, the
 * flight segment list and the passenger ticket. Each part is checked for null on its own, so a
 * missing part leaves its views as the layout defines them. Clicks go to one onClick: back
 * finishes, home opens MainActivity and finishes, and share passes the "verifyTicketRequest" extra
 * it was given on to ShareTicketActivity.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.adapter.SegmentFlightAdapter;
import zhx.application.bean.verifyticket.EleDetailInfo;
import zhx.application.bean.verifyticket.FacilitatorVO;
import zhx.application.bean.verifyticket.PassengerTicketVO;
import zhx.application.bean.verifyticket.SegmentPrintVO;
import zhx.application.bean.verifyticket.VerifyTicketRequest;
import zhx.application.view.NoScrollListView;

/**
 * 电子机票详情页
 */
public class VerifyTicketDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Status icon; setData only sets its background when the ticket status code is "0" or "2".
     */
    private ImageView iv_status;
    /**
     * Non-scrolling list that shows one row per flight segment once setData gives it a
     * SegmentFlightAdapter.
     */
    private NoScrollListView lv_segment_flight;
    private TextView tv_ele_ticket_seq, //机票序号
            tv_ele_ticket_create_date,//开票日期
            tv_ele_ticket_status, //机票状态
            tv_psg_name, //乘机人姓名
            tv_cert_no, //乘机人身份证号
            tv_verify_type, //核验方式
            tv_ticket_no, //出票单据号
            tv_total_price,//支付总价
            tv_ticket_price, //票面价
            tv_del_foud, //民航基金
            tv_fuel_surcharge, //燃油附加费
            tv_other_tax, //其他税费
            tv_facdept_name, //单位名称
            tv_settlement_code, //结算代码
            tv_ticket_office, //消费地点
            tv_old_ticket_lable, //原票号
            tv_old_ticket_no, tv_share;
    /**
     * Read from the launching intent in onCreate; it stays null when the extra is absent, and
     * setData is then never called.
     */
    private EleDetailInfo eleDetailInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_ticket_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setData, which writes into the view fields that initView assigns.
        initView();
        // Both the intent and the extra are checked, so opening the page without data shows the
        // empty layout rather than calling setData.
        if (getIntent() != null && getIntent().getSerializableExtra("eleDetailInfo") != null) {
            eleDetailInfo = (EleDetailInfo) getIntent().getSerializableExtra("eleDetailInfo");
            setData();
        }
    }

    /**
     * The share text and both title icons all use this activity as their listener, and onClick
     * tells them apart by view id.
     */
    private void initView() {
        iv_status = findViewById(R.id.iv_status);
        lv_segment_flight = findViewById(R.id.lv_segment_flight);
        tv_ele_ticket_seq = findViewById(R.id.tv_ele_ticket_seq);
        tv_ele_ticket_create_date = findViewById(R.id.tv_ele_ticket_create_date);
        tv_ele_ticket_status = findViewById(R.id.tv_ele_ticket_status);
        tv_psg_name = findViewById(R.id.tv_psg_name);
        tv_cert_no = findViewById(R.id.tv_cert_no);
        tv_verify_type = findViewById(R.id.tv_verify_type);
        tv_ticket_no = findViewById(R.id.tv_ticket_no);
        tv_total_price = findViewById(R.id.tv_total_price);
        tv_ticket_price = findViewById(R.id.tv_ticket_price);
        tv_del_foud = findViewById(R.id.tv_del_foud);
        tv_fuel_surcharge = findViewById(R.id.tv_fuel_surcharge);
        tv_other_tax = findViewById(R.id.tv_other_tax);
        tv_facdept_name = findViewById(R.id.tv_facdept_name);
        tv_settlement_code = findViewById(R.id.tv_settlement_code);
        tv_ticket_office = findViewById(R.id.tv_ticket_office);
        tv_old_ticket_lable = findViewById(R.id.tv_old_ticket_lable);
        tv_old_ticket_no = findViewById(R.id.tv_old_ticket_no);
        tv_share = findViewById(R.id.tv_share);
        tv_share.setOnClickListener(this);
        findViewById(R.id.im_title_back).setOnClickListener(this);
        findViewById(R.id.im_title_myHome).setOnClickListener(this);
    }

    /**
     * The facilitator, segment and passenger blocks are filled independently; a null block skips
     * only its own views.
     */
    private void setData() {
        FacilitatorVO facilitatorVO = eleDetailInfo.getFacilitatorVO();
        if (facilitatorVO != null) {
            tv_facdept_name.setText(facilitatorVO.getFacDeptName());
            tv_settlement_code.setText(facilitatorVO.getSettlementCode());
            tv_ticket_no.setText(facilitatorVO.getTicketOffice());
            tv_ticket_office.setText(facilitatorVO.getTicketOffice());
        }
        ArrayList<SegmentPrintVO> segmentPrintVOs = eleDetailInfo.getSegmentPrintVOs();
        // The adapter is attached only for a non-empty list; it also gets the passenger ticket,
        // which may be null here.
        if (segmentPrintVOs != null && !segmentPrintVOs.isEmpty()) {
            SegmentFlightAdapter segmentFlightAdapter = new SegmentFlightAdapter(this, segmentPrintVOs, eleDetailInfo.getPassengerTicketVO());
            lv_segment_flight.setAdapter(segmentFlightAdapter);
        }
        PassengerTicketVO passengerTicketVO = eleDetailInfo.getPassengerTicketVO();
        if (passengerTicketVO != null) {
            tv_ele_ticket_seq.setText(passengerTicketVO.getEleTicketSeq());
            tv_ele_ticket_create_date.setText(passengerTicketVO.getEleTicketCreateDate());
            //原票号
            if (!TextUtils.isEmpty(passengerTicketVO.getOrgTktNo())) {
                tv_old_ticket_lable.setVisibility(View.VISIBLE);
                tv_old_ticket_no.setVisibility(View.VISIBLE);
                tv_old_ticket_no.setText(passengerTicketVO.getOrgTktNo());
            }

            // Status codes handled: "0" sets the fail icon and gray "无效"; "2" sets the fail icon
            // and gray color, and sets the text "部分有效(部分退票)" only when refdSegIdx is non-empty.
            // Any other value, for example "1", leaves the icon and the status text as the layout
            // defines them.
            String isEleValidate = passengerTicketVO.getIsEleValidate();
            if (!TextUtils.isEmpty(isEleValidate)) {
                switch (isEleValidate) {
                    case "0":
                        iv_status.setBackgroundResource(R.mipmap.verify_ticket_fail);
                        tv_ele_ticket_status.setText("无效");
                        tv_ele_ticket_status.setTextColor(getResources().
                                getColorStateList(R.color.colorGray2));
                        break;
                    case "2":
                        iv_status.setBackgroundResource(R.mipmap.verify_ticket_fail);
                        tv_ele_ticket_status.setTextColor(getResources().
                                getColorStateList(R.color.colorGray2));
                        String refdSegIdx = passengerTicketVO.getRefdSegIdx();
                        // TextUtils.isEmpty already covers a zero length, so this is true for any
                        // non-null, non-empty index string.
                        if (!TextUtils.isEmpty(refdSegIdx) && refdSegIdx.length() > 0) {
                            tv_ele_ticket_status.setText("部分有效(部分退票)");
                        }
                        break;
                }
            }
            tv_psg_name.setText(passengerTicketVO.getPsgName());
            tv_cert_no.setText(passengerTicketVO.getCertNo());
            tv_verify_type.setText(passengerTicketVO.getVerifyType());
            tv_ticket_no.setText(passengerTicketVO.getTicketNo());
            tv_total_price.setText(passengerTicketVO.getTotalPrice());
            tv_ticket_price.setText(passengerTicketVO.getTicketPrice());
            tv_del_foud.setText(passengerTicketVO.getDelFoud());
            tv_fuel_surcharge.setText(passengerTicketVO.getFuelSurcharge());
            tv_other_tax.setText(passengerTicketVO.getOtherTax());
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch on the id of the clicked view, matching the three listeners registered in
        // initView.
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                // Home opens MainActivity and then closes this page, so back navigation does not
                // return here.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.tv_share:
                // Forwards the request object that the caller put in this activity's intent; if
                // none was supplied, null is stored under the same key.
                VerifyTicketRequest verifyTicketRequest = (VerifyTicketRequest) getIntent().getSerializableExtra("verifyTicketRequest");
                Bundle bundle = new Bundle();
                bundle.putSerializable("verifyTicketRequest", verifyTicketRequest);
                Intent intent = new Intent(this, ShareTicketActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
