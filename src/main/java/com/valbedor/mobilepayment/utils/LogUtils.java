package com.valbedor.mobilepayment.utils;

import android.util.Log;

public class LogUtils {

	public static final String TAG = "MobilePayment";
	public static boolean debug = true;

	public static void i(String msg) {
		if (debug) {
			Log.i(TAG, msg);
		}
	}
}
