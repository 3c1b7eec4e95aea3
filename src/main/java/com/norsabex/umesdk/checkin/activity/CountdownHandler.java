/*
 * Drives the resend countdown on the login screen's identifying code button. The button is
 * disabled while the count runs, and its label is restored when the count ends.
 */
package com.norsabex.umesdk.checkin.activity;

import android.os.Handler;
import android.os.Message;

import com.norsabex.umesdk.flightstatus.R;

// Message 0 (or below) starts a 60 second countdown, 1 is a tick, 2 stops and resets the button.
final class CountdownHandler extends Handler {
	/**
	 * Seconds remaining, lowered by one on each tick message.
	 */
	private int countdown;
	final CheckLoginActivity activity;

	CountdownHandler(CheckLoginActivity checkLoginActivity) {
		this.activity = checkLoginActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what <= 0) {
			// Clearing pending ticks first keeps a restart from leaving two tick chains running,
			// which would count down twice as fast.
			this.activity.countdownHandler.removeMessages(1);
			countdown = 60;
			this.activity.identifyCodeButton.setEnabled(false);
			this.activity.identifyCodeButton.setText(String.valueOf(countdown) + "秒后重新获取");
			activity.countdownHandler.sendEmptyMessageDelayed(1, 1000);
			return;
		}

		if (msg.what == 1) {
			countdown -= 1;

			// Starting from 60, the 60th tick, about a minute later, reaches 0. It re-enables the
			// button and schedules no further tick.
			if (countdown == 0) {
				this.activity.identifyCodeButton.setEnabled(true);
				this.activity.identifyCodeButton.setText(R.string.regist_get_auth_no);
			} else {
				this.activity.identifyCodeButton.setText(String.valueOf(countdown) + "秒后重新获取");
				activity.countdownHandler.sendEmptyMessageDelayed(1, 1000);
			}
		} else if (msg.what == 2) {
			this.activity.countdownHandler.removeMessages(1);
			this.activity.identifyCodeButton.setEnabled(true);
			this.activity.identifyCodeButton.setText(R.string.regist_get_auth_no);
		}
	}
}
