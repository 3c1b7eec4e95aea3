/*
 * When inputMethodManager exists, reports active and the view is non-null, it tries to hide the
 * keyboard and calls onBack only if that returns false; otherwise it calls onBack directly.
 */
package com.norsabex.umesdk.activity;

import android.view.View;

/**
 * Hides the soft keyboard if it is shown; otherwise performs onBack.
 */
final class BackClickListener implements View.OnClickListener {
	final AbstractActivity activity;
	
	BackClickListener(AbstractActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if(this.activity.inputMethodManager != null && this.activity.inputMethodManager.isActive() && v != null) {
			if(!this.activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0)) {
				this.activity.onBack();
			}
		} else {
			this.activity.onBack();
		}
	}
}
