/*
 * Static entry point that holds the host app's callback, jump type and debug flag, and starts the
 * user-binding flow. checkIsUserBound either signals 1 at once from a stored session id, or sends
 * a bind-check request whose reply goes to the caller's Handler. The caller then passes the reply
 * Bundle to getBindResult, which stores any returned session id under the user identifier.
 * doUserBind sends the bind request with a user token, and unlike checkIsUserBound it leaves
 * Global's app id, key and context unchanged.
 */
package com.norsabex.umesdk.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.norsabex.umesdk.busz.Business;
import com.norsabex.umesdk.busz.Req;
import com.norsabex.umesdk.busz.Resp;
import com.norsabex.umesdk.checkin.data.c2s.C2sBindUser;
import com.norsabex.umesdk.checkin.data.c2s.C2sCheckBind;
import com.norsabex.umesdk.checkin.data.s2c.S2cUserBind;
import com.norsabex.umesdk.data.NorsabexCallback;

public class NorsabexSdk {

	public static NorsabexCallback callback;
	
	public static Context context;

	public static int JUMP_TO_TRAVEL_RECORD = 1;
	public static int JUMP_TO_SEAT_MAP = 2;
	public static int jumpType = 1;
	
	public static boolean debug = false;
	public static long SEAT_MAP_REQUEST = 1001;
	public static long CKI_RESULT_REQUEST = 1002;
	public static long CANCEL_CKI = 1003;

	public static String CERT_TYPE = "cert_type";
	public static String CERT_NO = "cert_no";
	public static String FLIGHT_NO = "flight_no";
	public static String MOBILE = "mobile";

	/**
	 * 设置正式环境还是测试环境
	 */
	public static void setTestUrl(Boolean isDebug){
		// When isDebug is false, Global.base_url is passed in, so the base url is set to its own
		// current value.
		Global.setBase_url(isDebug ? Global.test_url : Global.base_url);
	}
	
	public static void setCallback(NorsabexCallback callback){
		NorsabexSdk.callback = callback;
	}
	
	public static NorsabexCallback getCallback(){
		return callback;
	}
	
	public static void setJumpType(int type){
		jumpType = type;
	}
	
	public static int getJumpType(){
		return jumpType;
	}
	
	public static boolean isDebug(){
		return debug;
	}
	
	public static void setDebug(boolean isDebug){
		debug = isDebug;
	}
	
	public static void clearUserInfo(String userIdentifer){
		PreferenceData.clearMQCData();
	}
	
	public static void checkIsUserBound(Activity activity, String userIdentifer, String app_id, 
			String app_key, Handler handler){
		
		String sessionId = PreferenceData.getMQCString(userIdentifer, "");

		// A non-empty stored session id counts as already bound, so message 1 is sent and no
		// request is made.
		if(!sessionId.equals("")){
			handler.sendEmptyMessage(1);
		}else{

			C2sCheckBind c2sdata = new C2sCheckBind();
			
			// App id, key and activity are written to Global only on this path, that is, only when
			// no session id is cached.
			Global.set_id(app_id);
			Global.set_key(app_key);
			Global.context = activity;
			
			c2sdata.setUserIdentifier(userIdentifer);
			int errorCode = 100;
			String errorMsg = "绑定失败";
			String respClazz = "com.norsabex.umesdk.checkin.data.s2c.S2cUserBind";
			Req req = new Req("query", "1049998", c2sdata, 3, "");
			Resp resp = new Resp(errorCode, errorMsg, respClazz, handler);
			new Business(activity).doBusiness(req, resp, activity);
		}
	}
	
	public static boolean getBindResult(Bundle data, String userIdentifer){
    	
		String sessionId = PreferenceData.getMQCString(userIdentifer, "");
		
		if(!sessionId.equals("")){
			return true;
		}
		
    	// A null bundle means there is no reply, so the user is reported as not bound.
    	if(data == null)
    		return false;

		S2cUserBind s2cUserBind = (S2cUserBind) data.getSerializable("data");

		// A missing reply object is mapped to error code 1, which takes the false branch; only
		// code 0 reads the reply's fields.
		long errCode = s2cUserBind != null ? s2cUserBind.getErrCode() : 1;
		if (errCode == 0) {
			// The session id is saved only when it is non-empty, so later calls with the same
			// identifier return true at the first check.
			if(!TextUtils.isEmpty(s2cUserBind.getSessionId()))
				PreferenceData.putMQCString(userIdentifer, s2cUserBind.getSessionId());
			// Non-short-circuit OR: true when the reply reports either a new binding or an
			// existing one.
			return s2cUserBind.isBindingSuccess() | s2cUserBind.isBound();
		}else{
			return false;
		}
		
	}
	
	/**
	 * 用户绑定
	 */
	public static void doUserBind(Activity activity, String userIdentifer, String userToken, Handler handler){
		C2sBindUser c2sdata = new C2sBindUser();
		
		c2sdata.setUserIdentifier(userIdentifer);
		c2sdata.setUserToken(userToken);
		int errorCode = 100;
		String errorMsg = "绑定失败";
		String respClazz = "com.norsabex.umesdk.checkin.data.s2c.S2cUserBind";
		Req req = new Req("query", "1049997", c2sdata, 3, "");
		Resp resp = new Resp(errorCode,	errorMsg, respClazz, handler);
		new Business(activity).doBusiness(req, resp, activity);
	}
}
