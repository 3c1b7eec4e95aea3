package com.valbedor.mobilepayment;

public class StatSettings {

	private static SendStrategy sendStrategy = SendStrategy.PERIOD;
	private static int sendPeriodMinutes = 24 * 60;
	private static boolean debugEnabled = false;

	public static SendStrategy getSendStrategy() {
		return sendStrategy;
	}

	public static int getSendPeriodMinutes() {
		return sendPeriodMinutes;
	}

	public static boolean isDebugEnabled() {
		return debugEnabled;
	}
}
