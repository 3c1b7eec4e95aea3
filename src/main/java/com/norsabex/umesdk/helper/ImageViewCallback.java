/*
 * Image-load callback for one ImageView. It shows the bitmap only while the view's tag still
 * equals the loaded url, so a view that was reused for another url gets the fallback resource
 * instead.
 */
package com.norsabex.umesdk.helper;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageViewCallback implements ImageLoadCallback {

	final AsynImageLoader loader;
	final ImageView view;
	final int resId;

	ImageViewCallback(AsynImageLoader loader, ImageView view, int resId) {
		this.loader = loader;
		this.view = view;
		this.resId = resId;
	}

	@Override
	public final void onImageLoaded(String string, Bitmap drawable) {
		if(string.equals(view.getTag().toString())){
			 view.setImageBitmap(drawable);
		}else{
			view.setImageResource(resId);
		}
	}

}
