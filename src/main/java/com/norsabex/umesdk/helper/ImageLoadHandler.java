/*
 * Takes the LoadedImage carried in each message and hands its url and bitmap to that image's own
 * callback, on this handler's thread.
 */
package com.norsabex.umesdk.helper;

import android.os.Handler;
import android.os.Message;

final class ImageLoadHandler extends Handler {
	
	final AsynImageLoader loader;

	ImageLoadHandler(AsynImageLoader loader) {
		super();
		this.loader = loader;
	}

	@Override
	public final void handleMessage(Message message) {
		LoadedImage info = (LoadedImage) message.obj;
		info.callback.onImageLoaded(info.url, info.bitmap);
	}
	
}
