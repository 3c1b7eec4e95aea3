/*
 * Runs one payment for the order data it is started with and reports the outcome over EventBus.
 * onCreate picks a path from the "payType" extra: "CMBCHINA" builds a cmbapi request and sends it,
 * and any other value hands the same "reqData" to the mobilepayment library's MainActivity for a
 * result. Outcomes come back through onResp on the cmbapi path or onActivityResult on the other.
 * Both finish this screen and post an EventCenter with code 100 carrying a string map keyed by
 * "payType", "go_intent", "bankDataResp" and "payResult". payType is read again in
 * onActivityResult and onDestroy, so it must be set in onCreate before those run.
 */
package zhx.application;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cmbapi.CMBApi;
import cmbapi.CMBApiFactory;
import cmbapi.CMBConstants;
import cmbapi.CMBEventHandler;
import cmbapi.CMBRequest;
import cmbapi.CMBResponse;

import com.valbedor.mobilepayment.activity.MainActivity;
import com.valbedor.mobilepayment.global.ResultInfo;
import com.valbedor.mobilepayment.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import zhx.application.activity.BaseActivity;
import zhx.application.eventbus.EventCenter;
import zhx.application.util.JsonUtil;
import zhx.application.util.TextUtils;

public class PayActivity extends BaseActivity implements View.OnClickListener, CMBEventHandler {

	@BindView(R.id.btn_finish)
    TextView btn_finish;
	@BindView(R.id.go_order)
	TextView go_order;
	@BindView(R.id.finish)
	TextView finish;
	/**
	 * Request code for the mobilepayment MainActivity; onActivityResult parses a ResultInfo only
	 * when this code comes back.
	 */
	public static final int REQ_CODE = 100;
	public static final int REQ_LOGIN_ZPG = 1110;
	private Activity mContext;
	/**
	 * Created only on the "CMBCHINA" path in onCreate and left null on the other path.
	 */
	private CMBApi cmbApi = null;

	/**
	 * Copied into each request's isShowNavigationBar flag.
	 */
	private boolean mShowTitleBar = true;
	private String reqData= "";
	private String payType = "";
	private boolean isCMBAppInstall = false;
	/**
	 * Both the H5 page address and the app jump address are kept here; getCMBRequestByInput blanks
	 * one of them for each request.
	 */
	private String mH5Url = "https://netpay.cmbchina.com/netpayment/BaseHttp.dll?H5PayJsonSDK";
	private String mCMBJumpUrl = "cmbmobilebank://CMBLS/FunctionJump?action=gofuncid&funcid=200013&serverid=CMBEUserPay&requesttype=post&cmb_app_trans_parms_start=here";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views are looked up directly here, and the same three views get this activity as
		// their click listener, so each of them reaches onClick.
		btn_finish=(TextView) findViewById(R.id.btn_finish);
		go_order=(TextView) findViewById(R.id.go_order);
		finish=(TextView) findViewById(R.id.finish);
		payType = getIntent().getStringExtra("payType");
		reqData = getIntent().getStringExtra("reqData");
		btn_finish.setOnClickListener(this);
		go_order.setOnClickListener(this);
		finish.setOnClickListener(this);
		mContext = this;

		if (!TextUtils.isEmpty(payType) && payType.equals("CMBCHINA")) {
			// cmbApi must exist before handleIntent and payCMB use it; handing it the launch
			// intent lets the SDK pass any response that intent carries to onResp.
			cmbApi = CMBApiFactory.createCMBAPI(this,"app_id");
			Intent intent = getIntent();
			cmbApi.handleIntent(intent,this);

			payCMB();
		}else {
			CPPay();
		}





	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() pointing at the newest intent before the SDK reads it.
		setIntent(intent);
		cmbApi.handleIntent(intent,this);
	}
	private void CPPay() {
		// Passed unchanged as the "mode" extra to MainActivity.
		String Mode = "01";
		Utils.setPackageName("zhx.application");
		String orderInfo = reqData;

		Intent intent = new Intent(mContext, MainActivity.class);
		Log.i("orderInfoJson", orderInfo);
		Log.i("环境变量mode-01测试00生产", Mode);
		intent.putExtra("orderInfo", orderInfo);// 请求参数
		intent.putExtra("needAndroidPay", false);// false表示不需要，true需要
		intent.putExtra("mode", Mode);

		// Started for a result, so the outcome arrives in onActivityResult with REQ_CODE.
		mContext.startActivityForResult(intent, REQ_CODE);

	}
	private void payCMB() {
		CMBRequest request = getCMBRequestByInput();

		try {
			// The return code is only logged: 0 as success, -2 as bad parameters and any other
			// value as it is; none of them posts an event or closes the screen.
			int ret = cmbApi.sendReq(request);

			Log.i("mess:","request.requestData------请求入参--------"+request.requestData);
			Log.i("mess:","request.CMBH5Url------请求入参-----------"+request.CMBH5Url);
			Log.i("mess:","request.CMBJumpAppUrl------请求入参------"+request.CMBJumpAppUrl);
			Log.i("mess:","request.method------请求入参-------------"+request.method);
			Log.i("mess:","request.isShowNavigationBar------请求入参"+request.isShowNavigationBar);


			if (ret == 0){
				Log.i("mess:","cmbApi.sendReq------请求成功！"+ret);

			} else if(ret == -2){
				Log.i("mess:","cmbApi.sendReq------请求参数有误！"+ret);
			} else {
				Log.i("mess:","cmbApi.sendReq------"+ret);
			}


		} catch (IllegalArgumentException e) {
			// An IllegalArgumentException from sendReq is printed and swallowed, so no result is
			// posted and the screen stays open.
			e.printStackTrace();
		}


	}
	private CMBRequest getCMBRequestByInput(){
		//判断手机是否安装一网通
		isCMBAppInstall = cmbApi.isCMBAppInstalled();
		CMBRequest request = new CMBRequest();
		String jsonRequestData = "";
		try {
			// Example: a reqData of {"a":1} becomes
			// charset=utf-8&jsonRequestData=%7B%22a%22%3A1%7D.
			jsonRequestData = "charset=utf-8&jsonRequestData=" + URLEncoder.encode(reqData, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this branch is not reached
			// in practice.
			throw new RuntimeException(e);
		}
		String jumpAppUrl = mCMBJumpUrl;
		String h5Url = mH5Url;
		// Exactly one address survives: with the app installed the request keeps the jump URL and
		// gets an empty H5 URL, otherwise it keeps the H5 URL and gets an empty jump URL.
		if (isCMBAppInstall) {
			//将h5拉起App的信息设置空
			h5Url = "";
		} else {
			//将App的拉起信息设置空
			jumpAppUrl = "";
		}
		request.requestData = jsonRequestData;
		request.CMBJumpAppUrl = jumpAppUrl;
		request.CMBH5Url = h5Url;
		request.method = "pay";
		request.isShowNavigationBar = mShowTitleBar;
		return request;
	}

	/**
	 * Handles results on both payment paths.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// finish() only schedules the close, so the rest of this method still runs.
		finish();
		Log.d(CMBConstants.TAG, "FlightPriceActivity-onActivityResult data:" + (data != null ? data.getDataString() : null));
		if (!TextUtils.isEmpty(payType) && payType.equals("CMBCHINA")) {
			// On the cmbapi path the returned intent goes to the SDK, which may then call onResp.
			cmbApi.handleIntent(data,this);
		}
		Log.i("zh-Intent", "onActivityResult");
		switch (requestCode) {
			case REQ_CODE:
				if (data != null) {
					ResultInfo resultInfo = (ResultInfo) data.getSerializableExtra("resultInfo");
					if (resultInfo != null) {
						// A respCode of "0000" maps to "success" below, and any other code maps to
						// "fail".
						String respCode = resultInfo.getRespCode();// "0000表示支付成功"
						resultInfo.getRespMsg();
						resultInfo.getOrderInfo();
						Map<String, String> map=new HashMap<>();
						map.put("payType",payType);
						map.put("go_intent","yl");
						// The whole ResultInfo is serialized to JSON as "bankDataResp".
						map.put("bankDataResp", JsonUtil.serialize(resultInfo));
						map.put("payResult",respCode.equals("0000")?"success":"fail");
						EventBus.getDefault().post(new EventCenter<>(100,map ));
						Log.i("银联返回：",JsonUtil.serialize(resultInfo));
						Log.i("EventBus", "发送消息");

					}
				}
				break;


		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The shared API is destroyed only on the path that created it.
		if (!TextUtils.isEmpty(payType) && payType.equals("CMBCHINA")) {
			//销毁APi
			CMBApiFactory.destroyCMBAPI();
		}
	}

	/**
	 * Called by the SDK for responses it reads from intents passed to handleIntent in onCreate,
	 * onNewIntent or onActivityResult.
	 */
	@Override
	public void onResp(CMBResponse response) {
		Log.i("zh-Intent", "onResp");
		// The screen closes whatever the response code.
		finish();
		if (response.respCode == 0){
			Log.d(CMBConstants.TAG, "FlightPriceActivity-onResp responseMSG:" + response.respMsg + "responseCODE= "+response.respCode);
		}else{

			Log.d(CMBConstants.TAG, "FlightPriceActivity-onResp 调用失败:");

		}
		Map<String, String> map=new HashMap<>();
		map.put("payType",payType);
		map.put("go_intent","cmb");
		map.put("bankDataResp", JsonUtil.serialize(response));
		// A respCode of 0 maps to "success", and any other value maps to "fail".
		map.put("payResult",response.respCode==0?"success":"fail");
		EventBus.getDefault().post(new EventCenter<>(100,map ));
		Log.i("EventBus", "发送消息");
		Log.i("一网通返回：",JsonUtil.serialize(response));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_finish:
				finish();
				break;
			case R.id.finish:
				finish();
				break;
			case R.id.go_order:
				// The order button posts only "go_intent" set to "orderintent", with no payType or
				// payResult, and then closes the screen.
				Map<String, String> map=new HashMap<>();
				map.put("go_intent","orderintent");
				EventBus.getDefault().post(new EventCenter<>(100,map ));
				finish();
				break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pay_error;
	}
	
}
