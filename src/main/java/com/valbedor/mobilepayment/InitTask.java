/*
 * Sends the plugin's Init.Req to /payServer in the background and, on success, checks the config
 * file before starting an OrderTask with signFlag 1. doInBackground puts the reply in the shared
 * AsyGlobalInfo.netResult, either by polling a TaskExecutor or by a blocking HttpUtil.post. It
 * then parses the reply with tag 1 and stores the plugin data in the static pluginLegalData.
 * onPostExecute maps each outcome to a result code for the activity.
 */
package com.valbedor.mobilepayment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.valbedor.mobilepayment.activity.MainActivity;
import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.utils.LogUtils;
import com.valbedor.mobilepayment.utils.Utils;
import com.valbedor.mobilepayment.utils.XMLData;
import com.valbedor.mobilepayment.utils.XMLData.CodeData;
import com.valbedor.mobilepayment.utils.XMLData.PluginLegalData;
import com.valbedor.mobilepayment.utils.XMLParser;

import java.io.IOException;
import java.io.StringReader;

public class InitTask extends AsyncTask<Integer, Integer, CodeData> {
	Activity activity;
	Handler handler;
	String reqContent = "";
	/**
	 * Written by doInBackground and read by the config file hash check in onPostExecute; being
	 * static, the latest run overwrites it.
	 */
	public static PluginLegalData pluginLegalData;

	public InitTask(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
		
		reqContent = "<?xml version" + '=' + '"' + "1.0" + '"' + " encoding"
				+ '=' + '"' + "UTF-8" + '"' + " ?>" + "<CpPay application"
				+ '=' + '"' + "Init.Req" + '"' + " version" + '=' + '"'
				+ CPGlobalInfo.Version + '"' + " pluginVersion" + '=' + '"'
				+ CPGlobalInfo.configVersion + '"' + " terminalModel" + '='
				+ '"' + CPGlobalInfo.terminalModel + '"' + " terminalOs"
				+ '=' + '"' + CPGlobalInfo.terminalOs + '"' + " terminalPhysicalNo"
				+ '=' + '"' + CPGlobalInfo.terminalPhysicalNo + '"' + ">"
				+ "<configVersion>" + CPGlobalInfo.configVersion
				+ "</configVersion>" + "<merchantId>" + CPGlobalInfo.merchantId
				+ "</merchantId>" + "</CpPay>";
		
		try {
			LogUtils.i("插件合法性请求内容reqContent=" + reqContent);
			
			// If encoding throws, the exception is only printed and reqContent keeps the plain
			// XML, which is then what gets sent.
			reqContent = Utils.encodeNew(reqContent);
			
			LogUtils.i("插件合法性加密后的请求内容reqContent=[" + reqContent + "]");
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

			// Polls every 300 ms for the executor to fill netResult. The loop breaks when i
			// reaches 201, after 201 sleeps of 300 ms (about 60 seconds), and the null check below
			// then turns this into a timeout.
			while (AsyGlobalInfo.netResult == null) {
				// If another part clears the shared currentHttpTask, the wait ends at once with
				// null.
				if (AsyGlobalInfo.currentHttpTask == null) {
					AsyGlobalInfo.currentHttpTask = null;
					return null;
				}

				if (i > 200) {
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
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (AsyGlobalInfo.netResult == null) {
			return null;
		}

		LogUtils.i("CPGlobalInfo.netResult=[" + AsyGlobalInfo.netResult + "]");

		if (AsyGlobalInfo.netResult.equals("")) {
			LogUtils.i("is kong");
		}

		if (AsyGlobalInfo.netResult != null) {
			LogUtils.i("插件合法性验证返回结果netResult=["
					+ AsyGlobalInfo.netResult + "]");
			// A failed decode clears netResult and returns an empty CodeData rather than null, so
			// onPostExecute does not report it as a timeout.
			if (!Utils.decodeNew(AsyGlobalInfo.netResult)) {
				AsyGlobalInfo.netResult = null;
				return new XMLData().new CodeData();
			}
		}

		LogUtils.i("解析后=[" + AsyGlobalInfo.netResult + "]");

		XMLParser parser = new XMLParser();
		// A parse exception is only printed, so whatever the parser holds is still returned below.
		try {
			parser.setParserTag(1);
			parser.parser(new StringReader(AsyGlobalInfo.netResult));
		} catch (Exception e) {
			e.printStackTrace();
		}

		pluginLegalData = parser.getPluginLegalData();

		return parser.getCodeData();
	}

	@Override
	protected void onPostExecute(CodeData codeData) {

		// Cleared first because the polling loops wait while netResult is null; a stale reply
		// would end the next task's wait at once.
		AsyGlobalInfo.netResult = null;

		if (codeData == null) {

			if (!activity.isFinishing()) {
				Utils.returnResultInfo(activity, "9801", "网络连接超时", "");
			}
			
			return;
		}

		// With an empty response code, the shared respCode and respDesc are reported when set;
		// otherwise 9803 with a parse-failure message.
		if (codeData.getRespCode() == null || codeData.getRespCode().equals("")) {

			if (AsyGlobalInfo.respCode != null
					&& !AsyGlobalInfo.respCode.equals("")) {

				if (!activity.isFinishing()) {
					Utils.returnResultInfo(activity, AsyGlobalInfo.respCode,
							AsyGlobalInfo.respDesc, "");
				}

			} else {

				if (!activity.isFinishing()) {
					Utils.returnResultInfo(activity, "9803", "初始化报文解析失败", "");
				}

			}

			return;
		}

		if (codeData.getRespCode().equals("0000")) {

			if (CPGlobalInfo.configFile != null
					&& !CPGlobalInfo.configFile.equals("")) {

				// MD5 of the trimmed config file text followed by the terminal physical number
				// must equal the trimmed hash from the reply. Otherwise 9810 is returned and no
				// order is started.
				String dataCompution = Utils.getMD5(pluginLegalData
						.getConfigFile().trim()
						+ CPGlobalInfo.terminalPhysicalNo);

				boolean flag = dataCompution.equals(pluginLegalData
						.getConfigFileHash().trim());

				LogUtils.i("flag=[" + flag + "]");

				if (!flag) {

					Utils.returnResultInfo(activity, "9810", "配置文件验证失败", "");

					return;
				}

				Utils.updateConfigFileNew(activity, CPGlobalInfo.configFile);
			}

			// Reached only on 0000 with a passing or skipped config check; signFlag 1 makes
			// OrderTask take payMode and tranType from its own reply.
			MainActivity.initInfo.setText("正在验证订单");

			OrderTask orderTask = new OrderTask(activity, handler, 1);
			orderTask.execute();

		} else {

			Utils.returnResultInfo(activity, codeData.getRespCode(), "初始化失败，" + codeData.getRespDesc(), "");

		}
	}
}
