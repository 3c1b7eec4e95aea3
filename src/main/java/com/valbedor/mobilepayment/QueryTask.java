/*
 * Asks /payServer for the payment result of the current merchant order, using the merchant id,
 * date and order number, and reports it back to the activity. The constructor builds and encodes
 * the request, and onPreExecute shows a loading dialog. doInBackground waits on the shared
 * AsyGlobalInfo.netResult or posts directly, then parses with tag 6 and keeps the order info text.
 * onPostExecute clears netResult, closes the dialog and turns the response code into the result
 * given to Utils.returnResultInfo.
 */
package com.valbedor.mobilepayment;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Base64;

import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.utils.LogUtils;
import com.valbedor.mobilepayment.utils.Utils;
import com.valbedor.mobilepayment.utils.XMLData;
import com.valbedor.mobilepayment.utils.XMLData.CodeData;
import com.valbedor.mobilepayment.utils.XMLParser;
import com.valbedor.mobilepayment.widget.LoadingDialog;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

public class QueryTask extends AsyncTask<Integer, Integer, CodeData> {
	Activity activity;
	String reqContent;
	Dialog loadingDialog;
	/**
	 * Set by doInBackground from the parsed reply, then Base64-decoded in onPostExecute and
	 * returned with a 0000 result.
	 */
	String orderInfoResp;

	public QueryTask(Activity activity) {
		this.activity = activity;
		loadingDialog = LoadingDialog.createLoadingDialog(activity, "正在获取支付结果");

		reqContent = "<?xml version" + '=' + '"' + "1.0" + '"' + " encoding"
				+ '=' + '"' + "UTF-8" + '"' + " standalone" + '=' + '"' + "yes"
				+ '"' + "?>" + "<CpPay application" + '=' + '"' + "MPQuery.Req"
				+ '"' + " version" + '=' + '"' + "1.0.0" + '"'
				+ " pluginVersion" + '=' + '"' + CPGlobalInfo.configVersion + '"'
				+ " terminalModel" + '=' + '"' + CPGlobalInfo.terminalModel
				+ '"' + " terminalOs" + '=' + '"' + CPGlobalInfo.terminalOs
				+ '"' + " pluginSerialNo" + '=' + '"'
				+ CPGlobalInfo.pluginSerialNo + '"' + " terminalPhysicalNo"
				+ '=' + '"' + CPGlobalInfo.terminalPhysicalNo + '"' + ">"
				+ "<merId>" + CPGlobalInfo.merchantId + "</merId>"
				+ "<merDate>" + CPGlobalInfo.tranDate + "</merDate>"
				+ "<merOrderNo>" + CPGlobalInfo.merOrderNo + "</merOrderNo>"
				+ "</CpPay>";

		try {
			LogUtils.i("MUPSign请求内容reqContent=[" + reqContent + "]");
			
			// Same encoding step as OrderTask: newlines are removed, and the plain XML is kept if
			// encoding throws.
			reqContent = Utils.encodeNew(reqContent).replaceAll("\\n", "");
			
			LogUtils.i("MUPSign加密后的请求内容reqContent=[" + reqContent + "]");
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	@Override
	protected CodeData doInBackground(Integer... params) {
		if (CPGlobalInfo.isBuildJar) {
			HttpTask curHttpTask = Utils.getHttpTask(AsyGlobalInfo.httpURL
					+ "/payServer", reqContent);
			AsyGlobalInfo.taskExecutor = new TaskExecutor(activity);
			AsyGlobalInfo.currentHttpTask = curHttpTask;
			AsyGlobalInfo.taskExecutor.execute(curHttpTask);

			int i = 0;
			// Polls every 600 ms and breaks when i reaches 301, so the wait lasts about 180
			// seconds before null reports a timeout.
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
					Thread.sleep(600);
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
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (AsyGlobalInfo.netResult == null) {
			return null;
		}

		if (AsyGlobalInfo.netResult != null) {
			LogUtils.i("MUPSign返回结果netResult=[" + AsyGlobalInfo.netResult + "]");
			// A failed decode returns an empty CodeData rather than null, so the result is not
			// reported as a timeout.
			if (!Utils.decodeNew(AsyGlobalInfo.netResult)) {
				AsyGlobalInfo.netResult = null;
				LogUtils.i("AsyGlobalInfo.respDesc = ["
						+ AsyGlobalInfo.respDesc + "]");
				return new XMLData().new CodeData();
			}
		}

		LogUtils.i("解析后=[" + AsyGlobalInfo.netResult + "]");

		XMLParser parser = new XMLParser();
		try {
			parser.setParserTag(6);
			parser.parser(new StringReader(AsyGlobalInfo.netResult));

			orderInfoResp = parser.getOrderInfo_resp();
		} catch (Exception e) {
			e.printStackTrace();
			// A parse exception returns null, which onPostExecute reports as the 9801 timeout.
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
		// Cleared so a later request's polling loop does not end at once with this reply.
		AsyGlobalInfo.netResult = null;
		Utils.closeDialogSafety(activity, loadingDialog);
		if (codeData == null) {

			if (!activity.isFinishing()) {
				Utils.returnResultInfo(activity, "9801", "网络链接超时", "");
			}

			return;
		}

		// With an empty response code, the shared respCode and respDesc are reported when set;
		// otherwise 9806 with an unknown-status message.
		if (codeData.getRespCode() == null || codeData.getRespCode().equals("")) {

			if (AsyGlobalInfo.respCode != null
					&& !AsyGlobalInfo.respCode.equals("")) {

				if (!activity.isFinishing()) {
					Utils.returnResultInfo(activity, AsyGlobalInfo.respCode,
							AsyGlobalInfo.respDesc, "");
				}

			} else {

				if (!activity.isFinishing()) {
					Utils.returnResultInfo(activity, "9806", "状态未知，请到后台查询！", "");
				}
			}

		} else if (codeData.getRespCode().equals("0000")) {

			LogUtils.i("orderInfo_resp=[" + orderInfoResp + "]");

			try {
				// The order info in the reply is Base64 text. It is decoded from its UTF-8 bytes,
				// and the new String uses the platform default charset.
				orderInfoResp = new String(Base64.decode(orderInfoResp
						.toString().getBytes("utf-8"), Base64.DEFAULT));
			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();

				Utils.returnResultInfo(activity, "9806", "状态未知，请到后台查询！",
						orderInfoResp);
			}

			LogUtils.i("Base64解码后orderInfo_resp=[" + orderInfoResp + "]");

			if (!activity.isFinishing()) {
				Utils.returnResultInfo(activity, "0000", "支付成功！", orderInfoResp);
			}

		} else if ("1018".equals(codeData.getRespCode())
				|| "0001".equals(codeData.getRespCode())
				|| "1011".equals(codeData.getRespCode())) {

			if (CPGlobalInfo.isGivenTranType) {

				Utils.returnResultInfo(activity, codeData.getRespCode(),
						codeData.getRespDesc(), "");
				return;
			}

		} else {
			// Any other code is passed back with the server's own description.
			Utils.returnResultInfo(activity, codeData.getRespCode(),
					codeData.getRespDesc(), "");
		}
	}
}
