package com.valbedor.mobilepayment;

import android.util.Log;

public class StatLogHelper {

	private static final StatLogger logger = new StatLogger();

	public static StatLogger getLogger() {
		return logger;
	}

	public static class StatLogger {
		private static final String TAG = "MobilePaymentStat";

		public void debug(String msg) {
			Log.d(TAG, msg);
		}

		public void warn(String msg) {
			Log.w(TAG, msg);
		}
	}
}
