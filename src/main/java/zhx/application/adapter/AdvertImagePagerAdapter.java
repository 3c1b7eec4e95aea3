/*
 * Shows a paged banner of advert images, each loaded from its URL through the supplied
 * ImageLoader, and opens IndexPicsLinkActivity when a banner that has a link is tapped. The
 * constructor records the list size and the screen size, which getView later uses to map pager
 * positions back into the list and to size each image. When the infinite-loop flag is set, the
 * pager reports a huge count and positions wrap around the list. A static listener shared by all
 * instances fades each image in only the first time its URL finishes loading.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jakewharton.salvage.RecyclingPagerAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import zhx.application.R;
import zhx.application.activity.IndexPicsLinkActivity;
import zhx.application.bean.appupdate.IndexPics;

public class AdvertImagePagerAdapter extends RecyclingPagerAdapter {

	private Context context;
	private List<IndexPics> urlList;

	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	private boolean isInfiniteLoop;
	/**
	 * Item count captured once in the constructor; getPosition wraps with this value, not with the
	 * list's current size.
	 */
	private int size;
	private int mWidth;
	private int mHeight;

	public AdvertImagePagerAdapter(Context context, List<IndexPics> urlList, ImageLoader imageLoader,
			DisplayImageOptions options) {
		this.context = context;
		this.size = urlList.size();
		isInfiniteLoop = false;
		this.urlList = urlList;
		this.imageLoader = imageLoader;
		this.options = options;
		getWidthAndHeight(context);
	}

	/**
	 * With looping on, Integer.MAX_VALUE lets the pager keep scrolling far past the end of the
	 * list, and getPosition folds each position back into range.
	 */
	@Override
	public int getCount() {
		// Infinite loop
		return isInfiniteLoop ? Integer.MAX_VALUE : urlList.size();
	}

	/**
	 * get really position
	 */
	private int getPosition(int position) {
		// For example, with 3 banners, pager position 7 maps to item 1.
		return position % size;
	}

	private static class ViewHolder {

		ImageView imageView;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup container) {
		ViewHolder holder;
		View view = convertView;
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.adatper_item_banner,
					container, false);
			holder.imageView = (ImageView) view.findViewById(R.id.imageview);
			ViewGroup.LayoutParams layoutParams = holder.imageView
					.getLayoutParams();
			// Width fills the screen while height follows the image, capped at 45% of the screen
			// height, e.g. 864 px on a display 1920 px high.
			layoutParams.width = mWidth;
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			holder.imageView.setLayoutParams(layoutParams);
			holder.imageView.setMaxWidth(mWidth);
			holder.imageView.setMaxHeight((int) (mHeight * 0.45));
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Runs on every bind, recycled view or not, so a reused view is pointed at the current
		// item's image and its click listener is replaced.
		imageLoader.displayImage(urlList.get(getPosition(position)).getUrl(),
				holder.imageView, options, animateFirstListener);
		holder.imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Items without a link URL ignore taps.
				if (urlList.get(getPosition(position)).getLinkUrl() != null) {
					Intent intent = new Intent();
					intent.setClass(context, IndexPicsLinkActivity.class);
					intent.putExtra("LinkUrl", urlList
							.get(getPosition(position)).getLinkUrl());
					intent.putExtra("LinkSection", urlList
							.get(getPosition(position)).getLinkSection());
					context.startActivity(intent);

				}
			}
		});
		return view;
	}

	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		/**
		 * Static, so the record of shown URLs is shared by every adapter instance for the life of
		 * the process; the synchronized wrapper guards concurrent access.
		 */
		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// Only the first completed load of a URI fades in over 200 ms; later loads of the
				// same URI appear without the animation.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 200);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	/**
	 * @return the isInfiniteLoop
	 */
	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	/**
	 * @param isInfiniteLoop
	 *            the isInfiniteLoop to set
	 */
	public AdvertImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}

	/**
	 * Fills mWidth and mHeight in pixels from the default display; it must run before getView,
	 * which is why the constructor calls it.
	 */
	private void getWidthAndHeight(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		mWidth = wm.getDefaultDisplay().getWidth();
		mHeight = wm.getDefaultDisplay().getHeight();

	}

}
