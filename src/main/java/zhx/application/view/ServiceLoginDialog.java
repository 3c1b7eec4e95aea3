/*
 * Full-screen dialog that signs a user in with a phone number and a verification code, or hands
 * off to LoginActivity. Tapping send checks the phone, starts a 60-second countdown on btSend and
 * posts the phone as JSON; a failed send cancels the countdown and re-enables the button. Fast
 * login posts the phone and code behind a loading dialog. On result code "0" it records the phone
 * in ServiceLoginResponse and opens the screen chosen by targetActivity. Both requests carry a
 * DeviceToken header read from SharedPrefUtils and are skipped unless that token has 32
 * characters. setTargetActivity and setmNoticeText configure the dialog and may be called before
 * it is shown.
 */
package zhx.application.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.IntlFlightRecActivity;
import zhx.application.activity.IntlFlightSearchActivity;
import zhx.application.activity.MyEvalueteActivity;
import zhx.application.activity.ServiceProviderEvaluateActivity;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.serviceproviders.PhoneCodeResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TimeCountUtil;
import zhx.application.util.ToastUtil;

/**
 * 服务商登陆对话框
 */

public class ServiceLoginDialog extends Dialog implements View.OnClickListener{

    /**
     * Used for toasts, system services and starting activities; the send-code path casts it to
     * Activity, so it must be an Activity.
     */
    private Context mContext;
    /**
     * 判断要如何操作
     */
    private int targetActivity;
    /**
     * 特殊提示文字
     */
    private String mNoticeText;

    /**
     * Views are bound only in onCreate, so setters called before the dialog is first shown just
     * store their values.
     */
    public ServiceLoginDialog(Context context) {
        super(context,R.style.MyDialog);
        this.mContext =context;
    }

    /**
     * Created anew on each valid send-code tap, and cancelled by the request callbacks when
     * sending fails.
     */
    private TimeCountUtil mTimeCountUtil; //倒计时

    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.bt_send)
    Button btSend;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.fast_login_button)
    Button fastLoginButton;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.notice_text)
    TextView noticeText;
    @BindView(R.id.rlRoot)
    RelativeLayout rlRoot;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_login_dialog_layout);

        // Must follow setContentView, because binding looks up the annotated ids in the inflated
        // layout.
        ButterKnife.bind(this);

        Window win =getWindow();
        // A translucent status bar plus match-parent width and height make the dialog's window
        // cover the whole screen, so rlRoot spans it as a tappable backdrop.
        win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        //设置全屏
        WindowManager.LayoutParams  params=getWindow().getAttributes();

        params.width=WindowManager.LayoutParams.MATCH_PARENT;
        params.height=WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);

        // 设置事件
        loginButton.setOnClickListener(this);
        btSend.setOnClickListener(this);
        fastLoginButton.setOnClickListener(this);
        // rlRoot dismisses the dialog, while llRoot only hides the keyboard and leaves the dialog
        // open.
        rlRoot.setOnClickListener(this);
        llRoot.setOnClickListener(this);

        // Applies a notice set before onCreate ran, when noticeText was still unbound and
        // setmNoticeText could only store it.
        if (!TextUtils.isEmpty(mNoticeText)){
            noticeText.setText(mNoticeText);
        }

    }

    @Override
    public void onClick(View v) {
        // Read and trimmed once for every button, though only the send and fast-login cases use
        // it.
        String phoneNum = phoneEdit.getText().toString().trim();
        switch (v.getId()){

            //发送验证码
            case R.id.bt_send:

                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.showLong(mContext,"手机号不能为空");
                } else if (!CommonUtil.phoneNumberFormat(phoneNum)) {
                    ToastUtil.showLong(mContext,"手机号输入错误，请重新输入");
                } else {
                    try {
                        // 开始60s的Timer
                        mTimeCountUtil = new TimeCountUtil((Activity) mContext, 60000, 1000, btSend);
                        // The countdown runs 60000 ms in 1000 ms steps on btSend; the failure
                        // paths in sendPhoneCodeHttp cancel it and re-enable the button.
                        mTimeCountUtil.start();
                        // 发送发送验证码的网络请求
                        sendPhoneCodeHttp();
                    } catch (IOException e) {
                        // sendPhoneCodeHttp declares IOException, and here it is only printed; the
                        // countdown has already started by then.
                        e.printStackTrace();
                    }
                }
                break;

            //快捷登陆
            case R.id.fast_login_button:
                // The code is only checked for emptiness here; the server decides whether it
                // matches.
                String codeNum = codeEdit.getText().toString().trim();

                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.showLong(mContext,"请输入手机号");
                } else if (!CommonUtil.phoneNumberFormat(phoneNum)) {
                    ToastUtil.showLong(mContext,"手机号输入错误，请重新输入");
                } else if (TextUtils.isEmpty(codeNum)) {
                    ToastUtil.showLong(mContext,"请点击获取验证码");
                } else {
                    // 服务商登陆验证
                    fastLogin();
                }
                break;

            //普通登陆
            case R.id.login_button:
                // Passes the same targetActivity code to LoginActivity as an extra named
                // targetActivity; this dialog is not dismissed.
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("targetActivity",targetActivity);
                mContext.startActivity(intent);
                break;

            case R.id.rlRoot:
                // Tapping the backdrop hides the keyboard through rlRoot's window token before
                // dismissing.
                hideSoftKey(rlRoot);
                dismiss();
                break;

            case R.id.llRoot:
                hideSoftKey(llRoot);
                break;


            default:
                break;
        }
    }

    /**
     * 隐藏软键盘
     * @param view
     */
    private void hideSoftKey(View view) {
        //获取系统的输入法服务
        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        //打开软键盘
        imm.showSoftInput(view,InputMethodManager.SHOW_FORCED);
        //隐藏输入法
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * 发送验证码的网络请求
     */
    public void sendPhoneCodeHttp() throws IOException {
        // The request goes out only when a stored DeviceToken exists and is exactly 32 characters
        // long; otherwise the user is asked to restart the app.
        String deviceToken = SharedPrefUtils.getString(mContext,"DeviceToken",null);
        if (deviceToken != null&&(deviceToken ==null||deviceToken.length() == 32)){
            String url = GlobalConstants.SERVICE_VERIFICATION_CODE;
            String phone = phoneEdit.getText().toString().trim();

            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("phone", phone);
            // Builds the JSON body {"phone": ...} from the map, with the phone read again from the
            // field.
            JSONObject jsonObject = new JSONObject(paramsMap);

            // The URL also serves as the OkHttp request tag.
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("DeviceToken",deviceToken)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(jsonObject.toString())
                    .tag(url)
                    .build()
                    .execute(new BeanCallBack<PhoneCodeResponse>() {
                        @Override
                        public void onError(Call call, Exception e) {

                            // The exception message is parsed as a JSON ErrorMessage; a null
                            // result or any parse failure falls back to the generic failure text.
                            try {
                                String errorMsg = e.getMessage();
                                ErrorMessage errorMessage = new Gson().fromJson(errorMsg, ErrorMessage.class);

                                if (errorMessage != null){
                                    ToastUtil.showLong(mContext, errorMessage.getMessage());
                                }else {
                                    ToastUtil.showLong(mContext, "发送验证码到手机失败，请重新操作！！");
                                }
                            }catch (Exception e1){
                                ToastUtil.showLong(mContext, "发送验证码到手机失败，请重新操作！！");
                            }finally {

                                // In finally, so every error path stops the countdown and
                                // re-enables btSend with its resend label.
                                mTimeCountUtil.cancel();
                                btSend.setText("重新发送");
                                btSend.setEnabled(true);
                            }
                        }

                        @Override
                        public void onResponse(PhoneCodeResponse response) {

                            if (response != null){

                                // Result code "0" counts as success and leaves the countdown
                                // running; any other code, or a null response, resets the button
                                // as onError does.
                                if (!"0".equals(response.getResultCode())){
                                    ToastUtil.showLong(mContext, "发送验证码到手机失败，请重新操作！！");
                                    mTimeCountUtil.cancel();
                                    btSend.setText("重新发送");
                                    btSend.setEnabled(true);
                                }

                            }else {
                                ToastUtil.showLong(mContext, "发送验证码到手机失败，请重新操作！！");
                                mTimeCountUtil.cancel();
                                btSend.setText("重新发送");
                                btSend.setEnabled(true);
                            }
                        }
                    });

        }else {
            ToastUtil.showLong(mContext, "请重新启动应用，进行更新！！");
        }

    }

    /**
     * 快捷登陆验证
     */
    public void fastLogin(){
        // Same 32-character DeviceToken requirement as sendPhoneCodeHttp.
        String deviceToken = SharedPrefUtils.getString(mContext,"DeviceToken",null);
        if (deviceToken != null&&(deviceToken ==null||deviceToken.length() == 32)){
            String url = GlobalConstants.SERVICE_FAST_LOGIN;
            // final so the success callback can store it in ServiceLoginResponse.
            final String phone = phoneEdit.getText().toString().trim();
            String verCode = codeEdit.getText().toString().trim();

            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("phone", phone);
            paramsMap.put("verCode", verCode);
            JSONObject jsonObject = new JSONObject(paramsMap);

            // Shown before the request starts and dismissed first in both callbacks.
            showCancelLoading(url);

            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("DeviceToken",deviceToken)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(jsonObject.toString())
                    .tag(url)
                    .build()
                    .execute(new BeanCallBack<PhoneCodeResponse>() {
                        @Override
                        public void onError(Call call, Exception e) {

                            try {
                                // Inside the try so the loading dialog closes before any parsing
                                // of the error.
                                dismissLoadingDialog();
                                String errorMsg = e.getMessage();
                                ErrorMessage errorMessage = new Gson().fromJson(errorMsg, ErrorMessage.class);

                                if (errorMessage != null){
                                    ToastUtil.showLong(mContext, errorMessage.getMessage());
                                }else {
                                    ToastUtil.showLong(mContext, "登录失败，请重新操作！！");
                                }
                            }catch (Exception e1){
                                ToastUtil.showLong(mContext, "登录失败，请重新操作！！");
                            }
                        }

                        @Override
                        public void onResponse(PhoneCodeResponse response) {
                            dismissLoadingDialog();

                            if (response != null){

                                // On "0" the phone and fast-login flag go into the
                                // ServiceLoginResponse singleton before the next screen starts;
                                // this dialog is not dismissed here.
                                if ("0".equals(response.getResultCode())){
                                    ServiceLoginResponse.getInstance().setPhone(phone);
                                    ServiceLoginResponse.getInstance().setFastLogin(true);

                                    Intent intent = null;

                                    // Codes 9, 10, 11 and 12 map, in that order, to the four
                                    // activities below.
                                    if (9 == targetActivity){
                                        intent = new Intent(mContext, ServiceProviderEvaluateActivity.class);
                                    } else if (10 == targetActivity){

                                        intent = new Intent(mContext, MyEvalueteActivity.class);
                                    }else if (11 == targetActivity){

                                        intent = new Intent(mContext, IntlFlightSearchActivity.class);
                                    }else if (12 == targetActivity){

                                        intent = new Intent(mContext, IntlFlightRecActivity.class);
                                    }

                                    mContext.startActivity(intent);

                                }else {

                                    // Shows the server's resultMsg when there is one, and
                                    // otherwise the generic login-failure text.
                                    if (TextUtils.isEmpty(response.getResultMsg())){
                                        ToastUtil.showLong(mContext, "登录失败，请重新操作！！");
                                    }else {
                                        ToastUtil.showLong(mContext, response.getResultMsg());
                                    }
                                }

                            }else {
                                ToastUtil.showLong(mContext, "登录失败，请重新操作！！");
                            }
                        }
                    });

        } else {
            ToastUtil.showLong(mContext, "请重新启动应用，进行更新！！");
        }


    }


    // 网络请求 --> Loading
    private LoadingDialog dialog;

    /**
     * Creates a new non-cancelable LoadingDialog on each call and keeps it in dialog, replacing
     * any earlier reference, so the isShowing check is made on the new instance. Exceptions from
     * creating or showing it are only printed.
     */
    protected void showCancelLoading(final String url) {
        try {
            dialog = new LoadingDialog(mContext);
            dialog.setCancelable(false);
            dialog.setmTag(url);
            dialog.setmVisible(View.VISIBLE);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only the dialog from the latest showCancelLoading call, and does nothing when none
     * was created or it is already closed.
     */
    protected void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Works before or after onCreate: it stores the text for onCreate and also updates the view
     * once it is bound.
     */
    public void setmNoticeText(String _str){
        mNoticeText = _str;
        if (noticeText != null){
            noticeText.setText(_str);
        }
    }

    /**
     * Read when the login button is tapped and when fast login succeeds, so it should be set
     * before either happens; the default 0 matches none of the fast-login codes.
     */
    public void setTargetActivity(int _targetActivity){
        targetActivity = _targetActivity;
    }
}
