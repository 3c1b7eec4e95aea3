/*
 * Receives the server's answer to CheckinfoResultActivity.requestAuthCode and chooses between
 * showing a verification-code dialog and going straight to check-in. When a code is needed, the
 * dialog is built once and stored in the activity's authCodeDialog field. It is wired to the
 * refresh, cancel and submit listeners, which all call back into the activity. Later answers only
 * swap the image. Any other answer calls requestCheckin directly.
 */
package com.norsabex.umesdk.checkin.activity;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsabex.net.RequestCallback;
import com.norsabex.umesdk.checkin.data.s2c.S2cCkiAuthcodeForPa;
import com.norsabex.umesdk.flightstatus.R;
import com.norsabex.umesdk.helper.Global;
import com.norsabex.umesdk.helper.Tools;

final class AuthCodeCallback implements RequestCallback {
	final CheckinfoResultActivity activity;

	AuthCodeCallback(CheckinfoResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String errorMsg, Exception e, String... params) {
		// Only a toast is shown; any dialog already on screen stays as it was.
		Tools.showToast(activity.getApplicationContext(), "获取验证码失败");
	}

	@Override
	public final void onSuccess(Object response, String message, String... params) {
		S2cCkiAuthcodeForPa s2c = (S2cCkiAuthcodeForPa) response;
		// A flag of 1 means a code must be entered; any other value skips the dialog.
		if (s2c.getIsNeedAuthCode() == 1) {
			// Stops once the shared Global.isDestroyed flag marks the activity as destroyed, so no
			// dialog is built for a screen that is gone.
			if (activity == null || Global.isDestroyed)
				return;

			// The dialog is reused while this field is non-null; the cancel and submit listeners
			// set it to null, so the next answer after them builds a fresh dialog.
			if (activity.authCodeDialog == null) {
				activity.authCodeDialog = new Dialog(activity, R.style.Theme_dialog);
				activity.authCodeDialog.setContentView(R.layout.dialog_authcode_layout);
				activity.authCodeDialog.setCancelable(false);
				TextView descText = (TextView) activity.authCodeDialog.findViewById(R.id.tv_1);
				descText.setText(s2c.getAuthCodeMsg());
				final EditText authCodeEdit = (EditText) activity.authCodeDialog.findViewById(R.id.et);
				activity.authCodeImage = (ImageView) activity.authCodeDialog.findViewById(R.id.iv_authcode);
				activity.authCodeImage.setOnClickListener(new AuthCodeRefreshClickListener(activity));
				View cancelButton = activity.authCodeDialog.findViewById(R.id.bt_cancel);
				cancelButton.setOnClickListener(new AuthCodeCancelListener(activity));
				View submitButton = activity.authCodeDialog.findViewById(R.id.bt_ok);
				submitButton.setOnClickListener(new AuthCodeSubmitListener(activity, authCodeEdit));
			}
			// Runs on every answer, including refreshes from tapping the image, so the picture
			// matches the latest response.
			activity.authCodeImage.setImageBitmap(BitmapFactory.decodeByteArray(s2c.getAuthCodeImg(), 0, s2c
					.getAuthCodeImg().length));

			// Showing is skipped when the dialog is already visible, as after a refresh, or when
			// the activity is finishing.
			if (!activity.authCodeDialog.isShowing()) {
				if (!activity.isFinishing()) {
					activity.authCodeDialog.show();
				}
			}
		} else {
			activity.requestCheckin();
		}
	}
}
