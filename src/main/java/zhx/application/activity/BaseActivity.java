/*
 * Base class for the app's screens. In onCreate it registers the screen with AppManager, inflates
 * the layout from getLayoutId, binds views with ButterKnife and sets up the immersive bar. One
 * shared dialog field serves the loading spinner, the pop-ups and the relogin prompts, and onStop
 * closes whatever it holds. Relogin and logout clear login keys and WebView cookies.
 * bindingMessageServer sets up the SDK, whose check-in and cancel callbacks post ticket records to
 * the server.
 */
package zhx.application.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.norsabex.SDKInterface.OnBindResult;
import com.norsabex.SDKInterface.OnUploadDeviceTokenResult;
import com.norsabex.business.BindHelper;
import com.norsabex.business.DeviceTokenHelper;
import com.norsabex.business.InitManager;
import com.norsabex.umesdk.data.CkiResultInfo;
import com.norsabex.umesdk.data.NorsabexCallback;
import com.norsabex.umesdk.helper.Global;
import com.norsabex.umesdk.helper.NorsabexSdk;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.ImeTripMessage;
import zhx.application.bean.TicketUploadBean;
import zhx.application.bean.accesstoken.LogoutResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.AppManager;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.LoadingDialog;
import zhx.application.view.ServiceLoginDialog;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * initAlertDialog builds this dialog but does not show it; the caller must call show().
     */
    protected AlertDialog mAlertDialog;
    /**
     * A single slot shared by show, showithShutUp, reLogin and the loading methods. Each of these
     * overwrites it, and dismissLoadingDialog closes whatever it currently holds, not only
     * spinners.
     */
    protected Dialog dialog;
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Kept so the anonymous listeners below can use this activity as a Context.
        mContext=this;
        // ButterKnife.bind must come after setContentView, because it looks up views in the layout
        // that was just inflated.
        setContentView(getLayoutId());
        //butterknife 绑定
        ButterKnife.bind(this);
        initImmersionBar();
    }

    /**
     * 布局id
     *
     * @return
     */
    protected abstract int getLayoutId();
    /**
     * 初始化沉浸式状态栏
     */
    protected void initImmersionBar(){
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
    }

    /**
     * 主要用于点击非输入内容区域，软键盘自动隐藏键盘
     */
    protected void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when some view has focus and that view is attached to a window.
        // Otherwise it does nothing.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    //以下为Dialog相关
    protected RelativeLayout show(final int layoutId) {
        // 拿到自定义弹出的布局，这是共通的UI，
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(layoutId, null);
        // The dialog is shown before its window content is replaced, because AlertDialog sets up
        // its own content while showing. Replacing it afterwards lets the custom layout fill the
        // whole dialog.
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(layout);
        }
        return layout;
    }

    // loading
    protected void showCancelLoading(final String cancelFlag) {
        try {
            // Closes any dialog already in the slot first, so only one spinner is ever on screen.
            dismissLoadingDialog();
            dialog = new LoadingDialog(this);
            // Applies the immersive bar to the dialog's window as well; dismissLoadingDialog later
            // destroys it.
            ImmersionBar.with(this,dialog).init();
            // Not cancelable, so the back key cannot close the spinner. Only code calling
            // dismissLoadingDialog, or onStop, removes it.
            dialog.setCancelable(false);
            ((LoadingDialog) dialog).setmTag(cancelFlag);
            ((LoadingDialog) dialog).setmVisible(0);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as the tag variant, except that a click listener is passed to LoadingDialog instead of
     * a tag.
     */
    protected void showCancelLoading(View.OnClickListener listener) {
        try {
            dismissLoadingDialog();
            dialog = new LoadingDialog(this);
            ImmersionBar.with(this,dialog).init();
            dialog.setCancelable(false);
            ((LoadingDialog) dialog).setmVisible(0);
            ((LoadingDialog) dialog).setCancelListener(listener);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    // loading
    protected void showNewLoading() {
        // A plain spinner: no immersive bar, no tag and no listener.
        try {
            dismissLoadingDialog();
            dialog = new LoadingDialog(this);
            dialog.setCancelable(false);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // dailoading结束
    protected void dismissLoadingDialog() {
        // Does nothing if the slot is empty or its dialog is already closed. The reference itself
        // is kept.
        if (dialog != null && dialog.isShowing()) {
            ImmersionBar.with(this,dialog).destroy();
            dialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Closing the dialog whenever the screen stops keeps a spinner or prompt from outliving
        // the screen.
        dismissLoadingDialog();
    }

    private ServiceLoginDialog mServiceLoginDialog;

    /** 已登录（或服务商快捷登录）时打开 page，否则先经服务商登录对话框（notice 为 null 时用其默认提示），登录后按 targetActivity 打开；回到本页时关闭对话框 */
    protected void startSignedIn(Class<?> page, int targetActivity, String notice) {
        // A missing or empty "username" preference, together with no fast login, counts as signed
        // out. In that case the login dialog opens instead of page.
        if (TextUtils.isEmpty(SharedPrefUtils.getString(this, "username", null)) && !ServiceLoginResponse.getInstance().isFastLogin()) {
            mServiceLoginDialog = new ServiceLoginDialog(this);
            mServiceLoginDialog.setTargetActivity(targetActivity);
            mServiceLoginDialog.setmNoticeText(notice);
            mServiceLoginDialog.show();
        } else {
            startActivity(new Intent(this, page));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, for example from the login flow the dialog started, closes the
        // dialog that was left open.
        if (mServiceLoginDialog != null && mServiceLoginDialog.isShowing()) {
            mServiceLoginDialog.dismiss();
        }
    }

    // 不可取消的弹出框
    protected RelativeLayout showithShutUp(final int layoutId, final View.OnClickListener listener) {
        // 拿到自定义弹出的布局，这是共通的UI，
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(layoutId, null);
        // The layout must contain dialog_success_ok, or ok is null and the next call throws. The
        // dialog is not cancelable, so only that button's listener can close it.
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.setContentView(layout);
        Button ok = (Button) layout.findViewById(R.id.dialog_success_ok);
        ok.setOnClickListener(listener);
        return layout;
    }

    protected RelativeLayout initAlertDialog(final int layoutId) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(layoutId, null);
        mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setCancelable(true);
        // The view is attached before showing, unlike show(), which swaps the content after
        // showing.
        mAlertDialog.setView(layout);
        return layout;
    }

    protected void showTravelerFfpsDialog() {
        RelativeLayout layout = show(R.layout.dialog_travelerfps);
        Button ok = (Button) layout.findViewById(R.id.dialog_success_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog in the shared slot, which is the one show() just put there.
                dismissLoadingDialog();
            }
        });
    }




    // 弹框提示后重新登录
    protected void reLogin(final Activity activity) {
        RelativeLayout layout = show(R.layout.dialog_relogin);
        Button ok = (Button) layout.findViewById(R.id.dialog_relogin_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs in this order: close the prompt, clear cookies, open the login screen,
                // remove "username", "AccessToken" and "limit_key", then finish the given
                // activity. "user_key" is kept, unlike in appOut.
                dialog.dismiss();
                clearCookies();
                //go to login after relogin dialog.
                startActivity(new Intent(activity, LoginActivity.class));

                SharedPrefUtils.removeString(BaseActivity.this, "username");
                SharedPrefUtils.removeString(BaseActivity.this, "AccessToken");
                SharedPrefUtils.removeString(mContext, "limit_key");

                activity.finish();
            }
        });
    }

    // 弹框提示后重新登录，带参数重新启动对应页面
    protected void reLogin2(final Activity activity, final int targetActivity) {
        RelativeLayout layout = show(R.layout.dialog_relogin);
        Button ok = (Button) layout.findViewById(R.id.dialog_relogin_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                clearCookies();
                Intent intent = new Intent(activity, LoginActivity.class);
                // Passes targetActivity so the login screen knows which page to open after signing
                // in.
                intent.putExtra("targetActivity", targetActivity);
                startActivity(intent);

                SharedPrefUtils.removeString(BaseActivity.this, "username");
                SharedPrefUtils.removeString(BaseActivity.this, "AccessToken");
                SharedPrefUtils.removeString(mContext, "limit_key");
                activity.finish();
            }
        });

    }

    // 不弹框直接重新登录带参数重新启动对应页面
    protected void reLogin3(final Activity activity, final int targetActivity) {
        // Same steps as reLogin2, but with no prompt: the session is cleared and the login screen
        // opens at once.
        clearCookies();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("targetActivity", targetActivity);
        startActivity(intent);

        SharedPrefUtils.removeString(BaseActivity.this, "username");
        SharedPrefUtils.removeString(BaseActivity.this, "AccessToken");
        SharedPrefUtils.removeString(mContext, "limit_key");
        activity.finish();

    }

    // 清除cookie
    public void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Below API 21 the older synchronous removal calls are used. From 21 on, the asynchronous
        // ones are used with no callback, and flush writes the result to storage.
        if (Build.VERSION.SDK_INT < 21) {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
        } else {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookies(null);
        }
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this);
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
    }

    // 退出操作
    protected void appOut(Activity activity) {
        // LogoutHttp reads the AccessToken synchronously before sending, so it still gets the
        // token that the lines below then remove.
        LogoutHttp(activity);
        SharedPrefUtils.removeString(this, "user_key");
        SharedPrefUtils.removeString(this, "AccessToken");
        SharedPrefUtils.removeString(this, "username");
        SharedPrefUtils.removeString(this, "limit_key");
        clearCookies();
    }

    //  退出
    public void LogoutHttp(final Activity activity) {
        String url = GlobalConstants.LOGOUT;
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", null);

        OkHttpUtils.get()
                .url(url)
                .addHeader("DeviceToken",deviceToken)
                .addHeader("AccessToken",accessToken)
                .build()
                .execute(new BeanCallBack<LogoutResponse>() {
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(LogoutResponse response) {
                        if (response != null){
                            // The callback runs after appOut has removed "user_key", so the
                            // server's new user key becomes the stored one.
                            SharedPrefUtils.putString(activity, "user_key", response.getUserKey());
                        }

                    }
                });
    }


    /**
     * 设置沉浸效果方法;
     */
    @Deprecated
    protected void setImmerseLayout(View llayout_head){

        // 状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    // 查询消息是否全部已读
    public boolean getMessageReads() {
        // A user with no stored username is checked against two queries. A user with a username is
        // also checked against a third query keyed by that username. Any non-empty result makes
        // the method return false.
        String user_key = SharedPrefUtils.getString(this, "user_key", null);
        String username = SharedPrefUtils.getString(this, "username", null);
        ImeTripMessageDao imeDao = ImeTripMessageDao.getInstance(this);
        boolean allRead = true;
        if (username == null) {
            List<ImeTripMessage> list_imet = imeDao.queryImeTripMessageList("0", "0", user_key);
            List<ImeTripMessage> list_accept = imeDao.queryImeTripMessageList("2", "0", null);
            if (list_imet.size() != 0 || list_accept.size() != 0) {
                allRead = false;
            }
        } else {
            List<ImeTripMessage> list_imet = imeDao.queryImeTripMessageList("0", "0", user_key);
            List<ImeTripMessage> list_enroll = imeDao.queryImeTripMessageList("1", "0", username);
            List<ImeTripMessage> list_accept = imeDao.queryImeTripMessageList("2", "0", null);
            if (list_imet.size() != 0 || list_accept.size() != 0 || list_enroll.size() != 0) {
                allRead = false;
            }
        }
        return allRead;
    }


    private void bindUserKey() {
    	String user_key =SharedPrefUtils.getString(this, "user_key", null);
        // The helper is built with the stored user key and a TestBind, whose callbacks are all
        // empty, so bind results are not acted on.
        BindHelper mBindHelper=new BindHelper(this,user_key,new TestBind());
    }

    private void uploadDeviceToken() {
    	String user_key =SharedPrefUtils.getString(this, "user_key", null);
    	// Works like bindUserKey; the TestUpload callbacks are empty, so upload results are not
    	// acted on.
    	DeviceTokenHelper mDeviceTokenHelper=new DeviceTokenHelper(this,user_key,new TestUpload());
        
    }

    /**
     * successCase, failCase and defaultCase all do nothing.
     */
    private class TestBind implements OnBindResult {

        @Override
        public void successCase(String s) {

        }

        @Override
        public void failCase() {

        }

        @Override
        public void defaultCase() {

        }
    }

    /**
     * successCase, failCase and defaultCase all do nothing.
     */
    private class TestUpload implements OnUploadDeviceTokenResult {

        @Override
        public void successCase(int i) {

        }

        @Override
        public void failCase() {

        }

        @Override
        public void defaultCase() {

        }
    }
    /**
     * 绑定服务 连接消息服务器
     */
    public void bindingMessageServer() {
    	
        String user_key = SharedPrefUtils.getString(this, "user_key", null);
        // The id, the key and the stored user key are set in Global before install is called.
        Global.set_id("YOUR_UME_APP_ID");
        Global.set_key("YOUR_UME_APP_KEY");
        Global.set_userId(user_key);
        InitManager mInitManager = new InitManager(mContext);
        mInitManager.install("YOUR_UME_APP_ID","YOUR_UME_APP_KEY",true);
        Handler handler = new Handler();
        // Binding, token upload and callback registration run 2000 ms after install is called, on
        // a Handler of the calling thread. The runnable is not cancelled if the screen finishes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bindUserKey();
                uploadDeviceToken();
                init();
            }
        },2000);

    }

    private void init() {
        // Both SDK results go through getCheckinData: opType "1" for a check-in and "0" for a
        // cancellation.
        NorsabexSdk.setCallback(new NorsabexCallback() {
            /**
             * 值机结果回调
             */
            @Override
            public void onCkiResult(CkiResultInfo ckiResultInfo) {
                Log.v("SDK", "ckiResult");
                if (ckiResultInfo != null) {
                    Log.v("SDK", "flightNo:" + ckiResultInfo.getFlightNo());
                    TicketUploadBean checkTicketUpload = new TicketUploadBean();
                    checkTicketUpload.setTicketNo(ckiResultInfo.getTktNo());
                    checkTicketUpload.setCouponNo(ckiResultInfo.getCoupon());
                    checkTicketUpload.setOpType("1");
                    getCheckinData(checkTicketUpload);
                }
            }
            /**
             * 取消值机回调
             * errCode 返回 0 成功
             * ticketInfo 票号_航段号
             */
            @Override
            public void onCancelResult(int errCode, String ticketInfo) {
                Log.v("SDK", "onCancelResult:" + ticketInfo);
                if (errCode == 0) {
                    // ticketInfo has the form ticket number, underscore, segment number. For
                    // example, "123_1" gives ticket "123" and coupon "1".
                    String[] ticketParts = ticketInfo.split("_");
                    TicketUploadBean checkTicketUpload = new TicketUploadBean();
                    checkTicketUpload.setTicketNo(ticketParts[0]);
                    checkTicketUpload.setCouponNo(ticketParts[1]);
                    checkTicketUpload.setOpType("0");
                    getCheckinData(checkTicketUpload);
                }
            }
            @Override
            public void onNetResult(long tag,long netType, long errCode, String errDesc) {
                // Network results are only logged.
                Log.v("SDK", "onNetResult:" + errCode);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    private void getCheckinData(TicketUploadBean ticketUploadBean) {

        String url = GlobalConstants.SAVECHECKLOG;
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        // The request is sent only when the stored device token is exactly 32 characters long and
        // an access token exists. Otherwise a toast appears and nothing is sent.
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
            return;
        }

        String accessToken = SharedPrefUtils.getString(this, "AccessToken", null);
        if (accessToken == null) {
            ToastUtil.showShort(this, "获取登录信息失败，请重新登录。");
            return;
        }
        Gson gson = new Gson();
        String jsonTicket = gson.toJson(ticketUploadBean);
        // Posts the ticket record as a JSON body. Both the reply and any error are ignored.
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(jsonTicket)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                    }
                });
    }

    /**
     * Starts false and nothing in this class changes it, so isDataLoading() returns false unless a
     * subclass sets the field.
     */
    public boolean isDataLoading=false;

    public boolean isDataLoading() {
        return isDataLoading;
    }
}
