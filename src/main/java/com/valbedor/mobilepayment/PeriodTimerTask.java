package com.valbedor.mobilepayment;

import java.util.TimerTask;

// Sends the events kept for the period and sets up the next period.
class PeriodTimerTask extends TimerTask {

	private final PeriodTimer periodTimer;

	PeriodTimerTask(PeriodTimer periodTimer) {
		this.periodTimer = periodTimer;
	}

	@Override
	public void run() {
		StatReporter.flush(periodTimer.appContext);
		periodTimer.startPeriodTimer();
	}
}
