/*
 * Collects small helpers for dp and pixel conversion, letter and orientation checks, license
 * status lookup, a warning dialog, and string shortening.
 */
package com.ixdato.safekeyboard.kit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import com.ixdato.crypto.StatusInfo;
import com.ixdato.crypto.Tool;

public class IxdatoTool {
	

	public static int dpToPx(Context context, float dp){
		  final  float scale =  context.getResources().getDisplayMetrics().density;
		// Adds 0.5 before truncating so the result rounds; for example, 10 dp at density 2.75 is
		// 27.5, which becomes 28.
		return  (int)(dp*scale+0.5f);
	}
	
	public static int pxToDp(Context context, float px){
		  final  float scale =  context.getResources().getDisplayMetrics().density;
		return  (int)(px/scale+0.5f);
	}
	
	
	public  static  boolean isSingleLetter(String key){
		 // Accepts a single ASCII letter only; digits, symbols and accented letters give false.
		 return  key!=null&& key.length()==1&&key.matches("^[A-Za-z]$");	
	}
	
	public  static  boolean isPortrait(Context context){
		return   context.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT;
	}
	
	
	
	
	
	 public static StatusInfo checkLicense(String licenseName ){
		   
	        // A null or empty name gets status -6 and an empty expiry date, without calling
	        // Tool.setLicenseKey.
	        if(TextUtils.isEmpty(licenseName)){
	       	 final StatusInfo myIxdatoStatusInfo = new StatusInfo();
	    	 myIxdatoStatusInfo.setStatusCode(-6);
	    	 myIxdatoStatusInfo.setExpiredDate("");
	    	 return myIxdatoStatusInfo;
	        }
	          
	         return  Tool.setLicenseKey(licenseName);
	   }


	  public static AlertDialog createWarningDialog( Context context, String message){
	   	   
		   AlertDialog.Builder builder = new AlertDialog.Builder(context,ResourceUtilX.getStyleId(context,"ixdato_license_Dialog"));
           // Both buttons have null listeners, so pressing either one only closes the dialog.
           builder.setPositiveButton("确认", null);
           builder.setNegativeButton("取消", null);
           AlertDialog alertDialog = builder.create();
           if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
               alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
           }
           alertDialog.setTitle("温馨提示");
           alertDialog.setMessage(message);
           alertDialog.setCanceledOnTouchOutside(true);
           return  alertDialog;
	  }
	  
	
    public static String preview(String value) {
        // A null value becomes the text "null" instead of throwing inside truncate.
        return value == null ? "null" : truncate(value);
    }

    public  static   String truncate(String value){
        // Values of up to 50 characters come back unchanged.
        if(value.length()<=50){
            return ""+value;
        }
        return value.substring(0,49);
    }
	
	

}
