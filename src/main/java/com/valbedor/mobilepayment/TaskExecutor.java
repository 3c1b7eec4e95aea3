package com.valbedor.mobilepayment;

import android.app.Activity;

import com.valbedor.mobilepayment.global.AsyGlobalInfo;

// Runs a request of a payment screen on a thread of its own; once the screen is closing the
// request is dropped, which ends the task's wait.
public class TaskExecutor {

	private final Activity activity;

	public TaskExecutor(Activity activity) {
		this.activity = activity;
	}

	public void execute(final HttpTask task) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (activity.isFinishing()) {
					if (AsyGlobalInfo.currentHttpTask == task) {
						AsyGlobalInfo.currentHttpTask = null;
					}
					return;
				}
				task.run();
			}
		}, "mobilepayment-http").start();
	}
}
