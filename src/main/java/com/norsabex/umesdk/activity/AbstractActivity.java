/*
 * Base activity that hosts a WebView page with an optional title bar and copies per-launch flight
 * settings from the Intent extras into static fields, where other SDK code can read them. onCreate
 * sets the layout, configures the WebView, caches the input method manager, then reads the extras.
 * onStart, onResume and the extras reader each point Global.context at this activity, and NetTask
 * later uses it to get an application context. The back key steps back through WebView history
 * before normal handling, and the systemBack listener either hides the keyboard or calls onBack.
 */
package com.norsabex.umesdk.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norsabex.ckisdk.view.SystemTitle;
import com.norsabex.umesdk.busz.Business;
import com.norsabex.umesdk.busz.Req;
import com.norsabex.umesdk.busz.Resp;
import com.norsabex.umesdk.data.CkiResultInfo;
import com.norsabex.umesdk.flightstatus.R;
import com.norsabex.umesdk.helper.Global;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 抽象Activity
 */
public abstract class AbstractActivity extends Activity
{
    /**
     * Set from the locale in getDataFromIntent: 1 when the country is GB or US, otherwise 0,
     * unless an "l_zh" extra overrides it.
     */
    public static int L_ZH          = 0;
    protected static String AIRPORT_CODE = ""; // 当前选择的具体航站
     /**
      * These static fields outlive any single activity, so a launch whose extras lack a key keeps
      * the value left by an earlier launch.
      */
     public static String F_NUM        = ""; // 航班号;
     public static String F_DATE       = ""; // 航班日期
     public static String DEP_CODE     = ""; // 航班始发
     public static String DES_CODE     = ""; // 航班目的
     public static String UA           = "android"; // user agent
     
     public static CkiResultInfo ckiResultInfo = new CkiResultInfo();
     
     public WebView webView            = null; 
     public InputMethodManager inputMethodManager = null;
     public Gson gson                  = new GsonBuilder().create();
     
     /**
      * Built during field initialization, so it holds this activity before onCreate runs; its
      * onClick reads inputMethodManager, which is only filled in onCreate.
      */
     public View.OnClickListener systemBack = new BackClickListener(this);

     protected void doBusiness(Req req, Resp resp)
     {
         Business business = new Business(this);
         business.doBusiness(req, resp, this);
     }
     
     /**
      * Must run after setContentView, since it looks up R.id.webview in the inflated layout;
      * dispatchKeyEvent relies on webView being set here.
      */
     private void initView() {
         webView = (WebView) findViewById(R.id.webview);
         webView.getSettings().setJavaScriptEnabled(true);
         webView.setInitialScale(1);
         webView.getSettings().setSupportZoom(true);// 支持缩放功能
         webView.getSettings().setUseWideViewPort(true);// 让WebView能够识别viewport这个meta标签所提供的信息
         webView.getSettings().setBuiltInZoomControls(false);
         // Pages loaded from file URLs get no access to other file URLs or to content from other
         // origins.
         webView.getSettings().setAllowFileAccessFromFileURLs(false);
         webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
     }
     
     /**
      * Formats the current Calendar time in the device's default time zone as a four-digit year,
      * two-digit month and two-digit day joined by hyphens.
      */
     public static String getSysDateYyyymmdd(){
         SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
         Calendar calendar = Calendar.getInstance();
         return df.format(calendar.getTime());
     }
     
     private void initInputManager()
     {
         if (inputMethodManager == null)
         {
             inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
         }
     }
     
     /**
      * A missing bundle leaves every flight field as it was, and any exception is printed and
      * stops reading the remaining keys.
      */
     private void getDataFromIntent() {
         Global.context = this;
         
         try {
             if (getResources().getConfiguration().locale.getCountry().equals("GB") || getResources().getConfiguration().locale.getCountry().equals("US")) {
                 AbstractActivity.L_ZH = 1;
             } else {
                 AbstractActivity.L_ZH = 0;
             }
             
             Bundle bundle = getIntent().getExtras();
             if (bundle != null) {
                 if (bundle.containsKey("app_id")) {
                     Global.set_id(bundle.getString("app_id"));
                 }
                 if (bundle.containsKey("third_user_id")) {
                     Global.set_userId(bundle.getString("third_user_id"));
                 }
                 if (bundle.containsKey("app_key")) {
                     Global.set_key(bundle.getString("app_key"));
                 }
                 
                 if (bundle.containsKey("flight_date")) {
                     AbstractActivity.F_DATE = bundle.getString("flight_date");
                 }
                 // Falls back to today's date when F_DATE is still empty after the extra is read,
                 // whether the extra was absent or empty.
                 if (TextUtils.isEmpty(AbstractActivity.F_DATE)) {
                     AbstractActivity.F_DATE = getSysDateYyyymmdd();
                 }
                 
                 // A key present with a null value makes toUpperCase throw; the catch then skips
                 // dep_code and the later keys.
                 if (bundle.containsKey("flight_num")) {
                     AbstractActivity.F_NUM = bundle.getString("flight_num").toUpperCase();
                 }
                 
                 if (bundle.containsKey("dep_code")) {
                     AbstractActivity.DEP_CODE = bundle.getString("dep_code");
                 }
                 
                 if (bundle.containsKey("des_code")) {
                     AbstractActivity.DES_CODE = bundle.getString("des_code");
                 }
                 
                 if (bundle.containsKey("airport_code")) {
                     AbstractActivity.AIRPORT_CODE = bundle.getString("airport_code");
                 }
                 
                 // Read last, so an explicit extra replaces the locale-based value set above.
                 if (bundle.containsKey("l_zh")) {
                     AbstractActivity.L_ZH = bundle.getInt("l_zh");
                 }
             }
         } catch(Exception e) {
             e.printStackTrace();
         }
     }
     
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must provide R.id.webview and R.id.title_bar for initView and showTitleBar.
        setContentView(R.layout.checkin_not_forever);
        
        initView();
        initInputManager();
        getDataFromIntent();
    }
    @Override
    protected void onResume()
    {
        Global.context = this;
        super.onResume();
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
    @Override
    protected void onStart()
    {
        super.onStart();
        Global.context = this;
    }
    
    /**
     * Looks up the child views inside the SystemTitle, so the layout must contain it; when hiding,
     * the drawable, text and listeners are left untouched.
     */
    public void showTitleBar(boolean isShowTitle, Drawable bgDrawable, View.OnClickListener leftListener, String title, String rightStr, View.OnClickListener rightListener)
    {
        SystemTitle systemTitle = (SystemTitle) findViewById(R.id.title_bar);
        if (isShowTitle)
        {
            ImageView imageView = (ImageView) systemTitle.findViewById(R.id.system_title_anim);
            imageView.setImageDrawable(bgDrawable);
            imageView.setOnClickListener(leftListener);
            imageView.setVisibility(View.VISIBLE);
            TextView textView = (TextView) systemTitle.findViewById(R.id.system_title);
            textView.setText(title);
            textView.setVisibility(View.VISIBLE);
            Button button = (Button) systemTitle.findViewById(R.id.system_title_right);
            button.setText(rightStr);
            button.setOnClickListener(rightListener);
            button.setVisibility(View.VISIBLE);
            systemTitle.setVisibility(View.VISIBLE);
        }
        else
        {
            systemTitle.setVisibility(View.GONE);
        }
    }
    
    /**
     * Back key release goes back in the WebView history when possible.
     * 
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only the key release is consumed, and only when the WebView has history; the press and
        // all other keys go to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && webView.canGoBack()) {
            webView.goBack(); // 返回前一个页面
            return true;
        }
        
        return super.dispatchKeyEvent(event);
    }
    
    /**
     * Back operation, to Back the previous screen
     * 
     * @return 用户逻辑是否被消费掉
     */
    protected boolean onBack()
    {
        finish();
        return true;
    }
}
