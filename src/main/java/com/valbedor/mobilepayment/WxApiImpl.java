package com.valbedor.mobilepayment;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

// Tracks when the host app goes to the foreground and the background (for the WeChat pay channel).
class WxApiImpl {

	static ActivityLifecycleCb lifecycleCallback;

	static final class ActivityLifecycleCb implements Application.ActivityLifecycleCallbacks {
		final Context context;
		boolean isForeground = false;
		private final Handler handler = new Handler(Looper.getMainLooper());
		private final Runnable onBackground = new BackgroundStatRunnable(this);
		private final Runnable onForeground = new Runnable() {
			@Override
			public void run() {
				if (lifecycleCallback != null && !isForeground) {
					StatReporter.trackCustomEvent(context, "onForeground_WX", null);
					isForeground = true;
				}
			}
		};

		ActivityLifecycleCb(Context context) {
			this.context = context;
		}

		@Override
		public void onActivityResumed(Activity activity) {
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(onForeground, 800);
		}

		@Override
		public void onActivityPaused(Activity activity) {
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(onBackground, 800);
		}

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
		}
	}
}
