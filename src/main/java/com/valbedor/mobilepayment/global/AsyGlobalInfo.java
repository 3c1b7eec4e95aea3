package com.valbedor.mobilepayment.global;

import com.valbedor.mobilepayment.HttpTask;
import com.valbedor.mobilepayment.TaskExecutor;

// State shared between the tasks and the request running for them.
public class AsyGlobalInfo {

	// the payment server for mode "00" (production) and for any other mode (test)
	public static String productURL = "https://mobilepay.valbedor.example/mpay";
	public static String testURL = "https://mobilepay-test.valbedor.example/mpay";

	public static String httpURL = testURL;

	public static TaskExecutor taskExecutor;
	public static volatile HttpTask currentHttpTask;
	// the server's answer, decoded by Utils.decodeNew
	public static volatile String netResult;

	// the failure that decodeNew found in an answer
	public static String respCode = "";
	public static String respDesc = "";
}
