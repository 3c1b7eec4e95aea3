package com.valbedor.mobilepayment.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.valbedor.mobilepayment.HttpTask;
import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.global.ResultInfo;

import java.security.MessageDigest;

public class Utils {

	public static final String CONFIG_PREFS = "mobilepayment_config";

	public static void setPackageName(String packageName) {
		CPGlobalInfo.packageName = packageName;
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	// a request as the payment server takes it: the XML, Base64 encoded (in lines of 76)
	public static String encodeNew(String content) throws Exception {
		return Base64.encodeToString(content.getBytes("UTF-8"), Base64.DEFAULT);
	}

	// Decodes an answer of the payment server into AsyGlobalInfo.netResult. An answer that is not
	// an encoded XML message leaves respCode/respDesc saying so and gives false.
	public static boolean decodeNew(String answer) {
		try {
			String xml = new String(Base64.decode(answer.trim(), Base64.DEFAULT), "UTF-8").trim();
			if (xml.startsWith("<")) {
				AsyGlobalInfo.netResult = xml;
				AsyGlobalInfo.respCode = "";
				AsyGlobalInfo.respDesc = "";
				return true;
			}
		} catch (Exception e) {
			LogUtils.i("decodeNew failed: " + e);
		}
		AsyGlobalInfo.respCode = "9802";
		AsyGlobalInfo.respDesc = "返回报文解析失败";
		return false;
	}

	public static HttpTask getHttpTask(String url, String content) {
		return new HttpTask(url, content);
	}

	// ends the plug-in with its result for the caller
	public static void returnResultInfo(Activity activity, String respCode, String respMsg, String orderInfo) {
		LogUtils.i("result respCode=[" + respCode + "] respMsg=[" + respMsg + "]");
		Intent intent = new Intent();
		intent.putExtra("resultInfo", new ResultInfo(respCode, respMsg, orderInfo));
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	public static String getMD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	public static void updateConfigFileNew(Context context, String configFile) {
		context.getSharedPreferences(CONFIG_PREFS, Context.MODE_PRIVATE).edit()
				.putString("configFile", configFile).apply();
	}

	public static void showDialogSafety(Activity activity, Dialog dialog) {
		if (dialog != null && !activity.isFinishing() && !dialog.isShowing()) {
			dialog.show();
		}
	}

	public static void closeDialogSafety(Activity activity, Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
