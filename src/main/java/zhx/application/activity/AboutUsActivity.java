/*
 * Shows the app version and title-bar navigation, and hides a server-address editor behind
 * repeated taps on the version text. onCreate also posts an EventCenter with the MESSAGEEVENT code
 * and this activity as its payload. The address typed into the dialog is stored through
 * GlobalConstants.setServerUrl.
 */
package zhx.application.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import zhx.application.R;
import zhx.application.eventbus.EventCenter;
import zhx.application.global.GlobalConstants;
import zhx.application.util.AppUtil;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Counts taps on the version text and is reset to zero each time the dialog opens.
     */
    private int mTimes;
    private TextView tv_facdept_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvVersion = (TextView) findViewById(R.id.tv_versionn);
        tv_facdept_name = (TextView) findViewById(R.id.tv_facdept_name);

        tvVersion.setText("Ver " + AppUtil.getVersionName());
        tvVersion.setOnClickListener(this);

        ImageView imTitleBack = (ImageView) findViewById(R.id.im_title_back);
        ImageView imTitleMyHome = (ImageView) findViewById(R.id.im_title_myHome);
        imTitleBack.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);
        EventBus.getDefault().post(new EventCenter<>(GlobalConstants.MESSAGEEVENT.intValue(), this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.im_title_back:
                finish();
                break;
            case R.id.tv_versionn:
                // The pre-increment means the fifth tap makes mTimes 5 and opens the dialog; taps
                // one to four only count.
                if (++mTimes >= 5) {
                    mTimes = 0;
                    showChangeDialog();
                }
                break;
            case R.id.im_title_myHome:
                // Home opens MainActivity and finishes this screen so it is removed from the back
                // stack.
                startActivity(new Intent(this,MainActivity.class));
                finish();
                break;
        }
    }

    private void showChangeDialog() {
        final EditText edittext = new EditText(this);
        // The editor starts with the current server address.
        edittext.setText(GlobalConstants.getServerUrl());
        new AlertDialog.Builder(this).setView(edittext)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The input is trimmed before it is saved; Cancel closes the dialog
                        // without saving.
                        GlobalConstants.setServerUrl(edittext.getText().toString().trim());
                    }
                }).setNegativeButton("取消", null).show();
    }
}
