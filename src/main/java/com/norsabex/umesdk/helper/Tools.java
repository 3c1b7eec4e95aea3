/*
 * Static helpers shared by the SDK: dp and px conversion, Y/N flag translation, empty-string
 * checks, ID-number format checks, screen and resource lookups, date strings, toasts and network
 * type. Both getKey overloads build a key through DataProvider. One uses the given ids and adds a
 * random prefix; the other uses the app id and key held in Global. The attention methods keep all
 * AttentionData in a single PreferenceData string and rewrite the whole string on each add or
 * removal.
 */
package com.norsabex.umesdk.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norsabex.umesdk.flightstatus.data.s2c.AttentionData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tools {

	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to nearest for positive values: 3 px at density 2.0
		// gives 1.5 + 0.5 = 2.
		return (int) (pxValue / scale + 0.5f);
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static boolean isEmptyString(String str) {
		return str == null || str.length() == 0;
	}
	
	public static boolean transJsonBoolean(String s){
		// Case-insensitive: "y" and "Y" give true, while null, empty and any other text give
		// false.
		if(s != null && s.length()>0 && "Y".equals(s.toUpperCase())){
			return true;
		}else{
			return false;
		}
	}
	
	public static String transBoolean2Json(boolean b){
		return b ? "Y" : "N";
	}
	
	public static boolean hasEmptyString(String ... strs) {
		// A null array counts as containing an empty string; an empty array has nothing to check,
		// so it gives false.
		if(strs == null)
			return true;
		for (String str : strs) {
			if(Tools.isEmptyString(str))
				return true;
		}
		return false;
	}
	

	
	public static String getKey(Context context, String... ids){
		DataProvider dataProvider = new DataProvider();
		String result = "";
		if(ids!=null && ids.length>0){
			// Only a non-empty id list goes to getMessage2; otherwise the suffix stays empty.
			result = dataProvider.getMessage2(context, ids);
			}
		
		// The first 31 of a random UUID's 36 characters form the prefix, so the key differs
		// between calls even for the same ids.
		String prefix = UUID.randomUUID().toString().substring(0, 31);
		
		return prefix + result;
	}
	
	public static String getKey(Context context){
		// If either the app id or the app key in Global is empty, a toast is shown and an empty
		// key is returned.
		if(TextUtils.isEmpty(Global.get_id()) || TextUtils.isEmpty(Global.get_key())){
			Toast.makeText(context, "EEROR:APP_KEY or APP_ID is null", Toast.LENGTH_SHORT).show();
			return "";
		}
		
		String result = "";
		
		DataProvider dataProvider = new DataProvider();
		
 		List<String> list = new ArrayList<String>();

		try {
			list.add(Global.get_id());
			list.add(Global.get_key());
			// Uses Global.context, not the argument. Any exception is printed and leaves result
			// empty.
			result = dataProvider.getMessage(Global.context, new String[]{Global.get_id(),Global.get_key()});
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * 验证身证类型准确性
	 */
	public static boolean isCertId(String id){ 
        
		//这部分判断是否为身份证
        Pattern idNumPattern = Pattern.compile("^[0-9|*]{17}[X|x|0-9]$");
        // Accepts 18 characters: 17 from the first bracket class, which includes '*' so masked
        // digits pass, then one check character from the second class.
        Matcher idNumMather = idNumPattern.matcher(id);
        
        if(idNumMather.matches()){
        	return true;
        }
        else{
        	//这部分判断是否为身份证
            Pattern idNumPattern1 = Pattern.compile("^\\d{15}$");
            // Otherwise accepts exactly 15 digits, with no masking and no letter.
            Matcher idNumMather1 = idNumPattern1.matcher(id);
            if(idNumMather1.matches()){
            	return true;
            }
            else{
            	return false;
            }
        }
	}
	
	
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
	
	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
	
	public static float getScreenDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}
	
	public static int getLayoutByName(Context context, String layoutName){
		return context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
	}
	
	public static int getResourseIdByName(Context context, String id){
		return context.getResources().getIdentifier(id, "id", context.getPackageName());
		
	}
	
	public static String getSysDateYyyymmdd(long time) {
		return DateFormat.format("yyyy-MM-dd", time).toString();
	}
	public static String getSysDateYyyymmddssGMT() {
		try {
			Date now = Calendar.getInstance().getTime();

			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Local time, then a space and a number derived from the default zone's raw offset;
			// any exception gives an empty string.
			return formatter.format(now) + " " + (int) (TimeZone.getDefault().getRawOffset() / 60 / 60);

		} catch (Exception e) {
			return "";
		}
	}
	
	
	public static void showToast(Context ctx,String h){
		Toast.makeText(ctx, h, Toast.LENGTH_SHORT).show();
	}
	
	public static List<AttentionData> getAttentionList(){
		List<AttentionData> alistData = null;
		try {
			// Entries are Gson JSON joined by "&&". Null is returned when nothing is stored; if an
			// entry fails to parse, the entries read before it are returned.
			String attionlist = PreferenceData.getMQCString("attion_liSst", "");
			if(!TextUtils.isEmpty(attionlist)){
				String[] attiondatas = attionlist.split("&&");
				if(attiondatas != null && attiondatas.length>0){
					alistData = new ArrayList<AttentionData>();
					Gson gson = new GsonBuilder().create();
					for(int i = 0; i < attiondatas.length; i++){
						alistData.add(gson.fromJson(attiondatas[i], AttentionData.class));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return alistData;
	}
	
	public static AttentionData[] getAttentions(){
		AttentionData[] result = null;
		
		try {
			List<AttentionData> data = getAttentionList();
			// getAttentionList can return null, which makes data.size() throw; the empty catch
			// then leaves the result null.
			result = data.toArray(new AttentionData[data.size()]);
		} catch (Exception e) {
		}
		
		return result;
	}
	
	public static void add2AttentionList(AttentionData data){
		String attionlist = PreferenceData.getMQCString("attion_liSst", "");
		Gson  gson = new GsonBuilder().create();
		// The separator is added only when something is already stored, so the first entry has no
		// leading "&&".
		attionlist = TextUtils.isEmpty(attionlist) ? attionlist : (attionlist + "&&");
		attionlist += gson.toJson(data);
		PreferenceData.putMQCString("attion_liSst", attionlist);
	}
	
	public static boolean removeAttention(long id){
		List<AttentionData> alist =  Tools.getAttentionList();
		boolean flag = false;
		// With nothing stored, nothing is written and false is returned.
		if(alist != null && alist.size()>0){
			String attionlist = "";
			Gson  gson = new GsonBuilder().create();
			for(int i = 0, len = alist.size(); i < len; i++){
				// Every entry whose subId equals id is dropped, not only the first. The rest are
				// re-serialized in their original order and written back, and the flag tells
				// whether any entry matched.
				if(alist.get(i).getSubId() == id){
					flag = true;
					continue;
				}
				attionlist = TextUtils.isEmpty(attionlist) ? attionlist : (attionlist + "&&");
				attionlist += gson.toJson(alist.get(i));
			}
			PreferenceData.putMQCString("attion_liSst", attionlist);
		}
		
		return flag;
	}
	
	public static int checkNetStatus(){
		int ret = 2;
		// Global.context must be non-null, because this lookup sits outside the try.
		ConnectivityManager connectivityManager = (ConnectivityManager) Global.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			if (connectivityManager != null && null != connectivityManager.getActiveNetworkInfo()) {
				int type = connectivityManager.getActiveNetworkInfo().getType();
				if (ConnectivityManager.TYPE_WIFI == type) {//wifi链接
					ret = 9;
				} else if (ConnectivityManager.TYPE_MOBILE == type) {//手机网络
					ret = 10;
				} 
			}
		} catch (Exception e) {
		}
		
		// 9 means Wi-Fi and 10 means mobile. The value is 2 when there is no active network, when
		// the network is of another type, or when an exception occurs.
		return ret;
	}
}
