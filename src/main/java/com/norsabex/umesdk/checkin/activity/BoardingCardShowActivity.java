/*
 * Shows the code image passed as bytes in the "bitmap" extra, at full screen brightness. A tap on
 * the image closes the screen, and onDestroy recycles the bitmap.
 */
package com.norsabex.umesdk.checkin.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.norsabex.umesdk.flightstatus.R;

/**
 * 二维码显示
 */
public class BoardingCardShowActivity extends Activity implements View.OnClickListener {
	private Bitmap bitmap;

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_boardingcard) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boardingcard_show_activity);
		ImageView ivBoardingcard = (ImageView) findViewById(R.id.iv_boardingcard);
		
		Intent mIntent = getIntent();
		byte[] bitmapByte = mIntent.getByteArrayExtra("bitmap");
		// The "bitmap" extra must be present, because a null array throws NullPointerException on
		// length.
		bitmap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
		ivBoardingcard.setImageBitmap(bitmap);
		ivBoardingcard.setOnClickListener(this);

		// 最大亮度
		Window mWindow = getWindow();
		WindowManager.LayoutParams mWLayoutParams = mWindow.getAttributes();
		// 1 is the top of the 0 to 1 brightness range, which makes the code easier to scan.
		mWLayoutParams.screenBrightness = 1;
		mWindow.setAttributes(mWLayoutParams);
	}

	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the decoded pixels as soon as the screen closes.
		bitmap.recycle();
		bitmap = null;
	}
}
