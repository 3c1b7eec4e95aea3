package com.valbedor.mobilepayment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Base64;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbedor.mobilepayment.InitTask;
import com.valbedor.mobilepayment.QueryTask;
import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.utils.LogUtils;
import com.valbedor.mobilepayment.utils.Utils;

import org.json.JSONObject;

// The plug-in's entry: started with the extras orderInfo (the merchant's order as JSON), mode
// ("00" production, else test) and needAndroidPay. It checks the plug-in (InitTask), places the
// order (OrderTask), lets it be paid, asks for the result (QueryTask) and ends with the extra
// "resultInfo".
public class MainActivity extends Activity {

	public static final int REQ_PAY = 0x64;

	public static TextView initInfo;

	// the order is paid through a channel's own payment app; none of them is part of this build
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			LogUtils.i("channel " + msg.what + " tn=[" + msg.obj + "]");
			Utils.returnResultInfo(MainActivity.this, "9805", "未安装支付控件", "");
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setGravity(Gravity.CENTER);
		initInfo = new TextView(this);
		initInfo.setText("正在初始化");
		layout.addView(initInfo);
		setContentView(layout);

		Intent intent = getIntent();
		String mode = intent.getStringExtra("mode");
		AsyGlobalInfo.httpURL = "00".equals(mode) ? AsyGlobalInfo.productURL : AsyGlobalInfo.testURL;

		CPGlobalInfo.terminalModel = Build.MODEL;
		CPGlobalInfo.terminalOs = "Android" + Build.VERSION.RELEASE;
		CPGlobalInfo.terminalPhysicalNo = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		CPGlobalInfo.deviceId = CPGlobalInfo.terminalPhysicalNo;

		String orderInfo = intent.getStringExtra("orderInfo");
		try {
			JSONObject order = new JSONObject(orderInfo);
			CPGlobalInfo.merchantId = order.getString("MerId");
			CPGlobalInfo.merOrderNo = order.getString("MerOrderNo");
			CPGlobalInfo.tranDate = order.getString("TranDate");
			CPGlobalInfo.tranType = order.optString("TranType");
			CPGlobalInfo.payMode = order.optString("PayMode");
			CPGlobalInfo.isGivenTranType = !Utils.isEmpty(CPGlobalInfo.tranType);
			CPGlobalInfo.orderInfo = Base64.encodeToString(orderInfo.getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (Exception e) {
			LogUtils.i("orderInfo=[" + orderInfo + "] " + e);
			Utils.returnResultInfo(this, "9804", "订单信息有误", "");
			return;
		}

		new InitTask(this, handler).execute();
	}

	// back from the payment page: ask the server how the order stands
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQ_PAY) {
			initInfo.setText("正在获取支付结果");
			new QueryTask(this).execute();
		}
	}
}
