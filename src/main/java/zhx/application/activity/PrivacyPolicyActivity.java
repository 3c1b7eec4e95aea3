/*
 * Shows the privacy-policy consent screen: a text block whose policy title opens the policy web
 * page, plus accept and refuse buttons. Accepting runs the application's post-consent setup, opens
 * the main screen, stores the not-first-run flag and closes this screen. Refusing closes it and
 * ends the process.
 */
package zhx.application.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import zhx.application.R;
import zhx.application.global.MyApplication;
import zhx.application.util.PermissionsChecker;
import zhx.application.util.SharedPrefUtil;

public class PrivacyPolicyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.privacy_layout)
    LinearLayout privacy_layout;
    @BindView(R.id.tv_sure)
    Button tv_sure;
    @BindView(R.id.refuse)
    Button refuse;
    @BindView(R.id.privacy_policy_tv)
    TextView privacy_policy_tv;
    @BindView(R.id.privacy_policy_des)
    TextView privacyPolicyTips;
    private PermissionsChecker mPermissionsChecker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissionsChecker = new PermissionsChecker(this);
        initView();
    }
    /**
     * Looks the views up into locals named like the bound fields, and wires the buttons and the
     * span from those locals.
     */
    private void initView() {
        Button tv_sure = (Button) findViewById(R.id.tv_sure);
        Button refuse = (Button) findViewById(R.id.refuse);
        final TextView privacy_policy_tv = (TextView) findViewById(R.id.privacy_policy_tv);

        tv_sure.setOnClickListener(this);
        refuse.setOnClickListener(this);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("使用公务行APP前，请您务必仔细阅读，充分理解《隐私政策》中的条款内容，我们的隐私政策主要包括以下内容：");
        // 《隐私政策》四个字可点击，打开政策页面
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("https://policy.example/static/zcxx/zcxx.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }, 24, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.flight_reservation_color)), 24, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        privacy_policy_tv.setMovementMethod(LinkMovementMethod.getInstance());
        privacy_policy_tv.setText(spannableString);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_policy;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                startHome();
                break;
            case R.id.refuse:
                exitApp();
              break;
        }
    }
    private void startHome() {
        // Post-consent initialisation runs before the main screen starts.
        MyApplication.getInstance().initAfterPrivacyPolicy();
        goHome();
    }
    private void exitApp(){
        this.finish();
        // Finishes this screen and then terminates the process outright.
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request 222 also leads to the main screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 222) {
            goHome();
        }
    }

    private void goHome() {
        startActivity(new Intent(PrivacyPolicyActivity.this,MainActivity.class));
        // The flag is written after MainActivity is started. finish then drops this screen from
        // the back stack, so Back does not return to it.
        SharedPrefUtil.setNotFirst(this,true);
        finish();
    }
}
