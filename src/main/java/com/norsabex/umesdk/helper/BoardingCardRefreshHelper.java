/*
 * Polls the boarding-pass status endpoint and keeps an ImageView showing the status image from the
 * latest successful reply. startRefresh posts a RefreshRunnable, built with this helper and the
 * flight values, to a Handler: immediately the first time and after refreshInterval on later
 * calls. updateBoardingCardStatus checks the activity, the inputs and connectivity, then sends
 * request "300006" with a StatusCallback, and updateStatusFlag applies a response to the image.
 * endRefresh removes any queued post and also runs whenever a request cannot be sent.
 */
package com.norsabex.umesdk.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.norsabex.net.ServerRequest;
import com.norsabex.umesdk.checkin.data.c2s.C2sGetBoardingPassStatusRuler;
import com.norsabex.umesdk.checkin.data.s2c.S2cGetBoardingPassStatusRuler;

/**
 * This refresh helper must be initlized in main thread
 */
public class BoardingCardRefreshHelper {

	private Activity activity;
	private String tktNo;
	private String coupon;
	private String imageUrlLastTime;
	private ImageView statusIv;
	private RefreshRunnable refreshRunable;
	private boolean isFirstRefresh = true;
	/**
	 * Defaults to 5000 ms (1 × 1000 × 5), the delay passed to postDelayed between later refreshes;
	 * the constructor keeps this default when given zero or a negative value.
	 */
	int refreshInterval = 1 * (1000*5);
	/**
	 * Static, so every instance shares it; each constructor call replaces it with a new Handler
	 * bound to the calling thread's Looper, so posted runnables run on the thread that built the
	 * helper.
	 */
	static Handler refreshStatusHandler;

	public BoardingCardRefreshHelper(Activity activity,String tktNo,String coupon,String flightNo,String deptCode,String destCode,ImageView statusIv,int refreshInterval) {
		if(refreshInterval > 0){
			this.refreshInterval = refreshInterval;
		}
		this.activity = activity;
		this.tktNo = tktNo;
		this.coupon = coupon;
		this.statusIv = statusIv;
		refreshStatusHandler = new Handler();
		refreshRunable = new RefreshRunnable(this,activity, tktNo, coupon,flightNo,deptCode,destCode, statusIv);
	}
	private int checkNetStatus(Context context) {
		int netStatus = ConstNet.NET_RETURN_NO_CONNECT;
		ConnectivityManager connectManager = (ConnectivityManager) context.getApplicationContext().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		if (connectManager == null) {
			return ConstNet.NET_RETURN_NO_CONNECT;
		}
		NetworkInfo info;
		try {
			info = connectManager.getActiveNetworkInfo();
			if (info == null) {
				return ConstNet.NET_RETURN_NO_CONNECT;
			}
			// Types other than Wi-Fi and mobile leave netStatus at NET_RETURN_NO_CONNECT, so an
			// ethernet link, for example, counts as no connection.
			int type = connectManager.getActiveNetworkInfo().getType();
			if (ConnectivityManager.TYPE_WIFI == type) {
				netStatus = ConstNet.NET_STATUS_WIFI;
			} else if (ConnectivityManager.TYPE_MOBILE == type) {
				netStatus = ConstNet.NET_STATUS_MOBILE;
			}

		} catch (Exception e) {
			Log.e("Tools.checkNetStatus", e.toString());
		}
		return netStatus;
	}

	final void updateBoardingCardStatus(Activity act,String tktNo,String coupon,String flightNo,String deptCode,String destCode,ImageView statusIv) {
		if(act==null||act.isFinishing()||Tools.hasEmptyString(tktNo,coupon)||statusIv==null){
			endRefresh();
			return;
		}
		if(checkNetStatus(act)==ConstNet.NET_RETURN_NO_CONNECT){
			new AlertDialog.Builder(act).setMessage("网络异常，请稍后再试").setPositiveButton("确定", null).show();
			endRefresh();
			return;
		}

		C2sGetBoardingPassStatusRuler boardRuler = new C2sGetBoardingPassStatusRuler();
		boardRuler.setTktNo(tktNo);
		boardRuler.setCoupon(coupon);
		boardRuler.setFlightNo(flightNo);
		boardRuler.setDeptCode(deptCode);
		boardRuler.setDestCode(destCode);
		StatusCallback dc = new StatusCallback(this,statusIv);
		ServerRequest request = new ServerRequest(act);
		request.setCallback(dc);
		request.sendRequest(S2cGetBoardingPassStatusRuler.class, "300006", boardRuler);
	}

	final void updateStatusFlag(S2cGetBoardingPassStatusRuler resp,final ImageView statusIv){
		if(resp != null && resp.getErrCode() == 0){
			if(!Tools.hasEmptyString(resp.getStatusImgUrl())){
				// Skips reloading when the URL equals the one loaded last time; replies with a
				// non-zero errCode leave the image as it is.
				if(!resp.getStatusImgUrl().equals(imageUrlLastTime)){
				statusIv.setVisibility(View.VISIBLE);
				imageUrlLastTime = resp.getStatusImgUrl();
				ImageLoader2.loadImage(resp.getStatusImgUrl(), statusIv);
				}
			}else{
				statusIv.setVisibility(View.GONE);
				return;
			}
		}
	}

	public void endRefresh(){
		refreshStatusHandler.removeCallbacks(refreshRunable);
	}

	public void startRefresh(){
		// Removing the runnable first keeps at most one post queued, so repeated calls do not
		// stack refreshes.
		refreshStatusHandler.removeCallbacks(refreshRunable);
		if(isFirstRefresh){
			refreshStatusHandler.postDelayed(refreshRunable, 0);
			isFirstRefresh = false;
		}else{
			refreshStatusHandler.postDelayed(refreshRunable, refreshInterval);
		}
	}
}
