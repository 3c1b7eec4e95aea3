/*
 * When the show animation ends, the overlay layout becomes visible. Unlike the reveal listener, it
 * leaves the seat view's interactivity, highlight and state untouched.
 */
package com.norsabex.umesdk.checkin.activity;

import android.view.View;
import android.view.animation.Animation;

final class SeatShowAnimationListener implements Animation.AnimationListener {
	final CheckInfoSelectSeats activity;

	SeatShowAnimationListener(CheckInfoSelectSeats checkinfoSelectSeats) {
		this.activity = checkinfoSelectSeats;
	}

	public final void onAnimationEnd(Animation animation) {
		this.activity.hideLayout.setVisibility(View.VISIBLE);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
