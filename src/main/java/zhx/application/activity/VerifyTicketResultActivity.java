/*
 * Shows the result of a ticket verification from a VerifyTicketResultModel that start() places in
 * the intent. onCreate binds the views, replaces the title's back and home icons with a "完成" text
 * that finishes the page, and then chooses a success or failure layout from isVerifyResult. After
 * that, the fare fields are filled in every case. In the success layout only, a share action
 * builds a new VerifyTicketRequest from the passenger name and ticket sequence and opens
 * ShareTicketActivity with it.
 */
package zhx.application.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zhx.application.R;
import zhx.application.bean.verifyticket.VerifyTicketRequest;
import zhx.application.bean.verifyticket.VerifyTicketResultModel;
import zhx.application.util.TextUtils;

public class VerifyTicketResultActivity extends BaseActivity {

    private ImageView im_title_back;
    private TextView tv_title;
    private ImageView im_title_myHome;
    private TextView choose_city_text;
    private TextView tv_verify_ticket_result;
    private TextView tv_share;

    private TextView tv_ele_ticket_status;
    private TextView tv_ticket_no;
    private TextView tv_seat_level;
    private TextView tv_ticket_price;
    private TextView tv_cn_price;
    private TextView tv_yq_price;
    private TextView tv_other_price;
    private TextView tv_total_price;
                private TextView tv_insurance_price;

    private LinearLayout ll_status;
    private LinearLayout ll_success;

    private VerifyTicketResultModel model;


    /**
     * The way shown here to supply the "model" extra that onCreate reads, so callers should launch
     * this page through this method.
     */
    public static void start(Context context, VerifyTicketResultModel model){
        Intent intent = new Intent(context, VerifyTicketResultActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_ticket_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fields must be bound before any setText or visibility call below.
        initView();
        tv_title.setText("查验单详情");
        // Used without a null check in the rest of onCreate, so the "model" extra must be present.
        model = (VerifyTicketResultModel) getIntent().getSerializableExtra("model");
        im_title_back.setVisibility(View.GONE);
        im_title_myHome.setVisibility(View.GONE);
        choose_city_text.setVisibility(View.VISIBLE);
        choose_city_text.setText("完成");
        choose_city_text.setOnClickListener(view -> {
            finish();
        });

        // Success: the success block and share are shown, the status row is right-aligned, and
        // fixed texts are set. Failure: the success block and share are hidden, the row is
        // left-aligned, and the model's title and content are rendered as HTML. LinkMovementMethod
        // lets links inside them be tapped.
        if (model.isVerifyResult()) {
            ll_status.setVisibility(View.VISIBLE);
            ll_success.setVisibility(View.VISIBLE);
            tv_share.setVisibility(View.VISIBLE);
            ll_status.setGravity(Gravity.END);
            tv_verify_ticket_result.setText("政府采购机票查验单");
            tv_ele_ticket_status.setText("查验单验真:公务机票");
        } else {
            ll_status.setVisibility(View.VISIBLE);
            ll_success.setVisibility(View.GONE);
            tv_share.setVisibility(View.GONE);
            ll_status.setGravity(Gravity.START);
            tv_verify_ticket_result.setMovementMethod(LinkMovementMethod.getInstance());
            tv_verify_ticket_result.setText(Html.fromHtml(model.getTitle()));
            tv_ele_ticket_status.setMovementMethod(LinkMovementMethod.getInstance());
            tv_ele_ticket_status.setText(Html.fromHtml(model.getContent()));
        }

        tv_ticket_no.setText(model.getEletktseq());
        // The cabin value is shown with "舱" appended, e.g. "Y" becomes "Y舱".
        tv_seat_level.setText(model.getCarbin() + "舱");
        // Every amount goes through priceToString with a code prefix: CNY for fare and totals, CN
        // for the airport fund, YQ for the fuel surcharge.
        tv_ticket_price.setText("CNY " + zhx.application.util.TextUtils.priceToString(model.getTicketPrice()));
        tv_cn_price.setText("CN " + zhx.application.util.TextUtils.priceToString(model.getDelFound()));
        tv_yq_price.setText("YQ " + zhx.application.util.TextUtils.priceToString(model.getFuelSurcharge()));
        // Zero or negative other tax is shown as "无"; for example, 0 gives "无" and a positive
        // amount gives "CNY " plus the formatted price.
        if (model.getOtherTax() <= 0) {
            tv_other_price.setText("无");
        } else {
            tv_other_price.setText("CNY " + zhx.application.util.TextUtils.priceToString(model.getOtherTax()));
        }
        tv_total_price.setText("CNY " + zhx.application.util.TextUtils.priceToString(model.getTotalPrice()));
        // Insurance follows the same rule: a value of zero or below gives "无", otherwise a CNY
        // amount.
        if(model.getInsurance()<=0){
            tv_insurance_price.setText("无");
        } else {
            tv_insurance_price.setText("CNY " + zhx.application.util.TextUtils.priceToString(model.getInsurance()));
        }


        tv_share.setOnClickListener(v -> {
            // The request is rebuilt from the model's passenger name and ticket sequence, with an
            // empty string as the third argument.
            VerifyTicketRequest verifyTicketRequest = new VerifyTicketRequest(model.getPassengerName(),
                    model.getEletktseq(), "");
            Bundle bundle = new Bundle();
            bundle.putSerializable("verifyTicketRequest", verifyTicketRequest);
            Intent intent = new Intent(this, ShareTicketActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    /**
     * Binds the title bar, the result texts, the price texts and the two status layouts that
     * onCreate toggles.
     */
    private void initView() {
        im_title_back =  findViewById(R.id.im_title_back);
        tv_title =  findViewById(R.id.tv_title);
        im_title_myHome =  findViewById(R.id.im_title_myHome);
        choose_city_text =  findViewById(R.id.choose_city_text);

        tv_verify_ticket_result =  findViewById(R.id.tv_verify_ticket_result);
        tv_share =  findViewById(R.id.tv_share);
        tv_ele_ticket_status =  findViewById(R.id.tv_ele_ticket_status);
        tv_ticket_no =  findViewById(R.id.tv_ticket_no);
        tv_seat_level =  findViewById(R.id.tv_seat_level);
        tv_ticket_price =  findViewById(R.id.tv_ticket_price);
        tv_cn_price =  findViewById(R.id.tv_cn_price);
        tv_yq_price =  findViewById(R.id.tv_yq_price);
        tv_other_price =  findViewById(R.id.tv_other_price);
        tv_total_price =  findViewById(R.id.tv_total_price);
		tv_insurance_price = findViewById(R.id.tv_insurance_price);

        ll_status =  findViewById(R.id.ll_status);
        ll_success =  findViewById(R.id.ll_success);
    }
}
