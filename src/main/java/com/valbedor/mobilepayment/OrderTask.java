/*
 * Sends an MPOrder.Req for the current order to /payServer in the background, parses the reply
 * into the static orderData, and then routes the payment either through the handler or to
 * WebViewActivity. The constructor builds and encodes the request from CPGlobalInfo, and signFlag
 * decides whether payMode is included. onPreExecute shows a loading dialog that onPostExecute
 * closes. doInBackground uses the same AsyGlobalInfo.netResult polling or direct post scheme as
 * InitTask, and onPostExecute maps the response code to a result or a next step.
 */
package com.valbedor.mobilepayment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.valbedor.mobilepayment.activity.MainActivity;
import com.valbedor.mobilepayment.activity.WebViewActivity;
import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.utils.LogUtils;
import com.valbedor.mobilepayment.utils.StringUtil;
import com.valbedor.mobilepayment.utils.Utils;
import com.valbedor.mobilepayment.utils.XMLData;
import com.valbedor.mobilepayment.utils.XMLData.CodeData;
import com.valbedor.mobilepayment.utils.XMLData.UPOrderData;
import com.valbedor.mobilepayment.utils.XMLParser;
import com.valbedor.mobilepayment.widget.LoadingDialog;

import java.io.IOException;
import java.io.StringReader;

public class OrderTask extends AsyncTask<Integer, Integer, CodeData> {
	Activity activity;
	Dialog loadingDialog;
	Handler handler;
	/**
	 * Static; written by doInBackground only when parsing succeeds and read in the 0000 branch of
	 * onPostExecute, so a parse exception leaves the previous value in place.
	 */
	public static UPOrderData orderData;
	String reqContent = "";
	/**
	 * 1 means payMode and tranType come from the server reply; any other value makes onPostExecute
	 * use the ones in CPGlobalInfo.
	 */
	private int signFlag;

	public OrderTask(Activity activity, Handler handler, int mSignFlag) {
		this.activity = activity;
		this.handler = handler;
		signFlag = mSignFlag;
		loadingDialog = LoadingDialog.createLoadingDialog(activity, "正在加载中");
		// With signFlag 0 the request also carries CPGlobalInfo.payMode. Otherwise that element is
		// left out, and in every other respect the two strings are the same.
		if (mSignFlag == 0) {
			reqContent = "<?xml version" + '=' + '"' + "1.0" + '"' + " encoding"
					+ '=' + '"' + "UTF-8" + '"' + " ?>" + "<CpPay application"
					+ '=' + '"' + "MPOrder.Req" + '"' + " version" + '=' + '"'
					+ "20161209" + '"' + " pluginVersion" + '=' + '"'
					+ CPGlobalInfo.configVersion + '"' + " terminalModel" + '='
					+ '"' + CPGlobalInfo.terminalModel + '"' + " terminalOs"
					+ '=' + '"' + CPGlobalInfo.terminalOs + '"'
					+ " pluginSerialNo" + '=' + '"'
					+ CPGlobalInfo.pluginSerialNo + '"' + " terminalPhysicalNo"
					+ '=' + '"' + CPGlobalInfo.terminalPhysicalNo + '"' + ">"
					+ "<osVersion>" + "20161209" + "</osVersion>"
					+ "<orderInfo>" + CPGlobalInfo.orderInfo + "</orderInfo>"
					+ "<payMode>" + CPGlobalInfo.payMode + "</payMode>"
					+ "<signFlag>" + mSignFlag + "</signFlag>" + "<deviceId>"
					+ CPGlobalInfo.deviceId + "</deviceId>" + "</CpPay>";
		} else {
			reqContent = "<?xml version" + '=' + '"' + "1.0" + '"' + " encoding"
					+ '=' + '"' + "UTF-8" + '"' + " ?>" + "<CpPay application"
					+ '=' + '"' + "MPOrder.Req" + '"' + " version" + '=' + '"'
					+ "20161209" + '"' + " pluginVersion" + '=' + '"'
					+ CPGlobalInfo.configVersion + '"' + " terminalModel" + '='
					+ '"' + CPGlobalInfo.terminalModel + '"' + " terminalOs"
					+ '=' + '"' + CPGlobalInfo.terminalOs + '"'
					+ " pluginSerialNo" + '=' + '"'
					+ CPGlobalInfo.pluginSerialNo + '"' + " terminalPhysicalNo"
					+ '=' + '"' + CPGlobalInfo.terminalPhysicalNo + '"' + ">"
					+ "<osVersion>" + "20161209" + "</osVersion>"
					+ "<orderInfo>" + CPGlobalInfo.orderInfo + "</orderInfo>"
					+ "<signFlag>" + mSignFlag + "</signFlag>" + "<deviceId>"
					+ CPGlobalInfo.deviceId + "</deviceId>" + "</CpPay>";
		}


		try {
			LogUtils.i("MPorder请求内容reqContent=[" + reqContent + "]");
			
			// Newlines are stripped from the encoded text before sending; if encoding throws,
			// replaceAll is never reached and the plain XML is sent.
			reqContent = Utils.encodeNew(reqContent).replaceAll("\\n", "");
			
			LogUtils.i("MPorder加密后的请求内容reqContent=[" + reqContent + "]");
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected CodeData doInBackground(Integer... params) {
		if (CPGlobalInfo.isBuildJar) {
			HttpTask curHttpTask = Utils.getHttpTask(
					AsyGlobalInfo.httpURL + "/payServer", reqContent);
			AsyGlobalInfo.taskExecutor = new TaskExecutor(activity);
			AsyGlobalInfo.currentHttpTask = curHttpTask;
			AsyGlobalInfo.taskExecutor.execute(curHttpTask);

			int i = 0;
			// Polls every 300 ms and breaks when i reaches 301, a wait of about 90 seconds, longer
			// than the 60 seconds in InitTask.
			while (AsyGlobalInfo.netResult == null) {
				if (AsyGlobalInfo.currentHttpTask == null) {
					AsyGlobalInfo.currentHttpTask = null;
					return null;
				}

				if (i > 300) {
					break;
				}

				i++;

				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		} else {
			try {
				// keeps the IOException handler valid even if the call declares no checked exception
				if (false) {
					throw (IOException) null;
				}
				AsyGlobalInfo.netResult = HttpUtil.post(
						AsyGlobalInfo.httpURL + "/payServer", reqContent);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

		if (AsyGlobalInfo.netResult == null) {
			return null;
		}

		if (AsyGlobalInfo.netResult != null) {
			LogUtils.i("MUPorder返回结果netResult=[" + AsyGlobalInfo.netResult
					+ "]");
			if (!Utils.decodeNew(AsyGlobalInfo.netResult)) {
				AsyGlobalInfo.netResult = null;
				LogUtils.i("AsyGlobalInfo.respDesc = [" + AsyGlobalInfo.respDesc + "]");
				return new XMLData().new CodeData();
			}
		}

		LogUtils.i("解析后=[" + AsyGlobalInfo.netResult + "]");

		XMLParser parser = new XMLParser();
		// Unlike InitTask, a parse exception here returns null, which onPostExecute reports as the
		// 9801 timeout.
		try {
			parser.setParserTag(2);
			parser.parser(new StringReader(AsyGlobalInfo.netResult));

			orderData = parser.getUpOrderData();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return parser.getCodeData();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		Utils.showDialogSafety(activity, loadingDialog);
	}

	@Override
	protected void onPostExecute(CodeData codeData) {

		// Cleared so the next request's polling loop starts from null.
		AsyGlobalInfo.netResult = null;

		// Closed before any branch, so the dialog is gone whichever result is reported.
		Utils.closeDialogSafety(activity, loadingDialog);

		if (codeData == null) {

			if (!activity.isFinishing()) {
				Utils.returnResultInfo(activity, "9801", "网络链接超时", "");
			}

			return;
		}

		if (codeData.getRespCode() == null || codeData.getRespCode().equals("")) {

			if (AsyGlobalInfo.respCode != null
					&& !AsyGlobalInfo.respCode.equals("")) {

				if (!activity.isFinishing()) {
					Utils.returnResultInfo(activity, AsyGlobalInfo.respCode,
							AsyGlobalInfo.respDesc, "");
				}

			} else {

				if (!activity.isFinishing()) {
					Utils.returnResultInfo(activity, "9807", "下单失败", "");
				}

			}

		} else if (!codeData.getRespCode().equals("0000")) {

			// Code 2000 opens WebViewActivity with empty tranType and payMode and no tn extra,
			// expecting a result under REQ_PAY.
			if (codeData.getRespCode().equals("2000")) {
				Intent payIntent = new Intent(activity, WebViewActivity.class);
				payIntent.putExtra("tranType", "");
				payIntent.putExtra("payMode", "");
				activity.startActivityForResult(payIntent, MainActivity.REQ_PAY);
			} else {
				Utils.returnResultInfo(activity, codeData.getRespCode(), "订单验证失败，" + codeData.getRespDesc(), "");
			}
			
		} else {

			String payMode = orderData.getPayMode();
			String tn = orderData.getTN();
			String tranType = orderData.getTranType();
			String moreInfo = orderData.getChannelOrderInfo();

			Message msg = handler.obtainMessage();

			// The message carries tn, or the channel order info when tn is empty.
			msg.obj = StringUtil.isEmpty(tn) ? moreInfo : tn;

			// Example: with signFlag 0, a reply payMode of SXP is ignored and CPGlobalInfo.payMode
			// decides the route.
			if (signFlag != 1) {
				payMode = CPGlobalInfo.payMode;
				tranType = CPGlobalInfo.tranType;
			}

			// An empty tranType ends here with no result and no new screen.
			if (!Utils.isEmpty(tranType)) {

				// Trade types 0005 and 0009 go to the handler; every other non-empty type opens
				// WebViewActivity with tn, tranType and payMode.
				if ("0005".equals(tranType) || "0009".equals(tranType)) {

					// Each listed payMode sets its own what value, and an empty payMode sends
					// nothing. An unlisted one still sends the message with the what from
					// obtainMessage, which is 0, the same as for MUP.
					if (!Utils.isEmpty(payMode)) {
						if ("MUP".equals(payMode)) {
							msg.what = 0;
						} else if ("SXP".equals(payMode)) {
							msg.what = 2;
						} else if ("HWP".equals(payMode)) {
							msg.what = 4;
						} else if ("ZXP".equals(payMode)) {
							msg.what = 21;
						} else if ("XMP".equals(payMode)) {
							msg.what = 25;
						} else if ("MZP".equals(payMode)) {
							msg.what = 27;
						} else if ("LSP".equals(payMode)) {
							msg.what = 30;
						} else if ("CZP".equals(payMode)) {
							msg.what = 32;
						} else if ("VVP".equals(payMode)) {
							msg.what = 33;
						} else if("OPP".equals(payMode)){
							msg.what = 29;
						}
						else if("WXP".equals(payMode)){
							msg.what = 34;
						}
						else if("PBI".equals(payMode)){
							msg.what = 36;
						}

						handler.sendMessage(msg);
					}

				} else {

					Intent payIntent = new Intent(activity,
							WebViewActivity.class);
					payIntent.putExtra("tn", tn);
					payIntent.putExtra("tranType", tranType);
					payIntent.putExtra("payMode", payMode);
					activity.startActivityForResult(payIntent, MainActivity.REQ_PAY);
				}

			}

		}
	}
}
