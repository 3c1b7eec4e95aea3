/*
 * Password check screen. The user types a password into a secure-keyboard field and taps Next, and
 * the screen POSTs it as JSON to the password-check URL. A response code of "0" stores
 * isPasswordRight=true in shared preferences and closes the screen. SafeSetActivity.onResume reads
 * that flag to decide whether to open the gesture setup dialog. Any other code shows the server's
 * message in an alert. A network error or an unparseable reply shows a "wrong password" toast.
 */
package zhx.application.activity.safe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdato.safekeyboard.NKeyBoardTextField;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

import zhx.application.R;
import zhx.application.activity.BaseActivity;
import zhx.application.bean.dialog.DialogInfoModel;
import zhx.application.common.utils.dialog.DialogUtils;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.JsonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;

/**
 * 密码验证
 */
public class SafePwdSetActivity extends BaseActivity {

    /**
     * 密码 输入框
     */
    @BindView(R.id.et_password)
    NKeyBoardTextField et_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which this class relies on to set the layout from
        // getLayoutId().
        initView();
    }

    private void initView(){
        ToolbarUtils.setToolBar(this,getString(R.string.pl_pattern_lock));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gesture_pwd_set;
    }



    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Reapplies the immersion style after the parent's setup, with the toolbar as title bar
        // and keyboard resizing on, without setting a navigation bar color.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)  //解决状态栏和布局重叠问题
                .keyboardEnable(true)
                .init();
    }

    @OnClick({R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next://下一步
                clickNext();
                break;
        }
    }

    private void clickNext() {
        // The text comes from the secure keyboard field rather than a plain EditText.
        String pwd = et_password.getNKeyboardText();
        // An empty password sends no request and shows a prompt instead.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShort(getString(R.string.stirng_p_pwd_input));
            return;
        }
        String url = GlobalConstants.URL_CHECK_PWD;
        // The loading dialog is keyed by the URL. Every path of the callback below dismisses it.
        showCancelLoading(url);

        Map<String, Object> map = new HashMap<>();
        // Sent as the body {"password": <text>} through JsonUtil.serialize.
        map.put("password", pwd);
        RequestUtils.requestPost(url, JsonUtil.serialize(map), new BeanCallBack<String>() {

            @Override
            public void onError(Call call, Exception e) {
                dismissLoadingDialog();
                ToastUtil.showShort("密码错误");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only the string "0" counts as success. A missing code gives optString's
                    // empty string, which falls into the error branch.
                    if (TextUtils.equals(jsonObject.optString("code"), "0")) {
                        // SafeSetActivity.onResume consumes this flag once this screen finishes.
                        SharedPrefUtils.putBoolean("isPasswordRight", true);
                        finish();
                    } else {
                        // A failed check leaves the screen open and shows the server's message
                        // field.
                        DialogUtils.showDialogAlert(SafePwdSetActivity.this, new DialogInfoModel(jsonObject.optString("message")));
                    }
                    dismissLoadingDialog();
                } catch (Exception e) {
                    // Reached when the reply is not valid JSON. The user sees the same toast as on
                    // a network error.
                    dismissLoadingDialog();
                    ToastUtil.showShort("密码错误");
                }
            }
        });
    }

    /**
     * Accepts any Context. A non-activity context would need FLAG_ACTIVITY_NEW_TASK, which is not
     * added here.
     */
    public static void startSafePwdSet(Context activity) {
        Intent intent = new Intent(activity, SafePwdSetActivity.class);
        activity.startActivity(intent);

    }
}
