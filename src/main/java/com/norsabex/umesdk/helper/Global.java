/*
 * Holds process-wide static state for the SDK: an application Context, channel and version
 * strings, the server base URL, and identifiers set at runtime through static getters and setters.
 * It also holds key-name strings such as app_id, flight_date and dep_code.
 */
package com.norsabex.umesdk.helper;

import android.content.Context;

import com.norsabex.umesdk.data.UserInfo;

public class Global {

	public static Context context;
	
	//渠道号
	public static String CHANNEL_CODE = "10001000";
	
	//软件版本号
	public static String VERSION_CODE = "AND_s01_03.00.0817";
	
	//P3地址
	public static String  base_url = "http://api.sdk.example/sdk/api/msky/p3/";

	/**
	 * Gets base_url's value when the class is initialized; a later setBase_url call reassigns only
	 * base_url, so test_url keeps the first URL.
	 */
	public static String  test_url = base_url;
	
	public static String getBase_url() {
		return base_url;
	}

	public static void setBase_url(String base_url) {
		Global.base_url = base_url;
	}

	/**
	 * A boxed Boolean that starts as false.
	 */
	public static Boolean isDestroyed = false;
	
	public static UserInfo userInfo = null;
	
	/**
	 * 鉴权值
	 */
	public static String key = "";
	
	/**
	 * 服务器接口请求响应资源
	 */
	public static final String RESOURCE = "";
	// 向开发者申请的唯一标识
	private static String _id = "";
	// 向开发者申请的唯一标识key
	private static String _key = "";
	// 用户中心返回的用户id
	private static String _userId = "";
	// 短信验证码返回的sid
	private static String sid;
	
	/**
	 * sid has no initializer, so it is null until setSid runs, while _id, _key and _userId start
	 * as empty strings.
	 */
	public static String getSid() {
		return sid;
	}

	public static void setSid(String sid) {
		Global.sid = sid;
	}

	
	/**
	 * 三方用户id
	 */
	public static final String THIRD_USER_ID = "third_user_id";

	public static String get_id() {
		return _id;
	}

	public static void set_id(String sId) {
		_id = sId;
	}

	public static String get_key() {
		return _key;
	}

	public static void set_key(String sKey) {
		_key = sKey;
	}

	public static String get_userId() {
		return _userId;
	}

	public static void set_userId(String userId) {
		_userId = userId;
	}

	/**
	 * app_id
	 */
	public static final String APP_ID = "app_id";
	/**
	 * app_key
	 */
	public static final String APP_KEY = "app_key";
	
	/**
	 * flight_date
	 */
	public static final String F_DATE = "flight_date";
	
	/**
	 * flight_num
	 */
	public static final String F_NUM = "flight_num"	;
	
	
	/**
	 * l_zh
	 */
	public static final String L_ZH = "l_zh";
	
	
	/**
	 * dep_code
	 */
	public static final String DEP_CODE = "dep_code"	;
	
	
	/**
	 * des_code
	 */
	public static final String DES_CODE = "des_code"	;
	
	
	/**
	 * airport_code
	 */
	public static final String AIRPORT_CODE = "airport_code"	;
	
	/**
	 * Unlike the lowercase snake_case keys above, this value is written in mixed case.
	 */
	public static final String CKI_RESULT = "CkiResult";
	
}
