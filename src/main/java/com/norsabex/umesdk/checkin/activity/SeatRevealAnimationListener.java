/*
 * Counterpart of the hide listener: when the reveal animation ends, the overlay layout is shown
 * and the seat view is made non-interactive. Highlighting is then cleared and the seat state
 * refreshed.
 */
package com.norsabex.umesdk.checkin.activity;

import android.view.View;
import android.view.animation.Animation;

final class SeatRevealAnimationListener implements Animation.AnimationListener {
	final CheckInfoSelectSeats activity;

	SeatRevealAnimationListener(CheckInfoSelectSeats checkinfoSelectSeats) {
		this.activity = checkinfoSelectSeats;
	}

	public final void onAnimationEnd(Animation animation) {
		this.activity.hideLayout.setVisibility(View.VISIBLE);
		this.activity.seatView.setInteractive(false);
		this.activity.seatView.setHighlighted(false);
		CheckInfoSelectSeats.refreshSeatState(this.activity);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
