/*
 * When the hide animation ends, the seat view becomes interactive again and the overlay layout is
 * removed from the layout. Highlighting is then cleared, and refreshSeatState redraws the seat
 * state.
 */
package com.norsabex.umesdk.checkin.activity;

import android.view.View;
import android.view.animation.Animation;

final class SeatHideAnimationListener implements Animation.AnimationListener {
	final CheckInfoSelectSeats activity;

	SeatHideAnimationListener(CheckInfoSelectSeats checkinfoSelectSeats) {
		this.activity = checkinfoSelectSeats;
	}

	public final void onAnimationEnd(Animation animation) {
		this.activity.seatView.setInteractive(true);
		this.activity.hideLayout.setVisibility(View.GONE);
		this.activity.seatView.setHighlighted(false);
		CheckInfoSelectSeats.refreshSeatState(this.activity);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
