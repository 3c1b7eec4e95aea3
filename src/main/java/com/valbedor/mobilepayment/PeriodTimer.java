/*
 * Holds one process-wide Timer used to schedule statistics tasks. getInstance lazily creates the
 * single instance with double-checked locking over a volatile field. startPeriodTimer schedules a
 * one-shot PeriodTimerTask after the configured period, but only when the send strategy is PERIOD.
 */
package com.valbedor.mobilepayment;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

public class PeriodTimer {

	private Timer timer = null;
	Context appContext = null;

	private PeriodTimer(Context mContext) {
		// Keeps the application context rather than the one passed in, since the static instance
		// outlives any single activity.
		appContext = mContext.getApplicationContext();
		timer = new Timer(false);
	}

	private volatile static PeriodTimer instance;

	public static PeriodTimer getInstance(Context context) {

		if (instance == null) {
			synchronized (PeriodTimer.class) {
				if (instance == null) {
					instance = new PeriodTimer(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 开启一个周期定时器，用于传周期信息
	 */
	public void startPeriodTimer() {

		if (StatSettings.getSendStrategy() == SendStrategy.PERIOD) {
			// Minutes to milliseconds: a 5-minute period gives 5 * 60 * 1000 = 300000.
			long delay = StatSettings.getSendPeriodMinutes() * 60 * 1000;
			if (StatSettings.isDebugEnabled())
				StatLogHelper.getLogger().debug("setupPeriodTimer delay:" + delay);

			scheduleTask(new PeriodTimerTask(this), delay);
		}
	}

	public void scheduleTask(TimerTask task, long delay) {
		if (timer != null) {
			if (StatSettings.isDebugEnabled())
				StatLogHelper.getLogger().debug("setupPeriodTimer schedule delay:" + delay);
			// Runs the task once after delay; Timer rejects a negative delay with
			// IllegalArgumentException.
			timer.schedule(task, delay);
		}else{
			if (StatSettings.isDebugEnabled())
				StatLogHelper.getLogger().warn("setupPeriodTimer schedule timer == null");
		}
	}
}
