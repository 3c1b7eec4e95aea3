/*
 * Detail view for one flight, built on the library's `FlightDetailActivity`. It hides the
 * inherited `SystemTitle` bar and shows a custom toolbar with refresh and back buttons. The title
 * is the inherited flight number, and beside it go the formatted date and weekday parsed from the
 * inherited `F_DATE`.
 */
package zhx.application.umesdk;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.norsabex.ckisdk.view.SystemTitle;
import com.norsabex.umesdk.flightstatus.activity.FlightDetailActivity;
import com.norsabex.umesdk.flightstatus.data.s2c.S2cFlyStatusOrFlyList;

import java.util.Date;

import zhx.application.R;

public class FlightDetailActivityMine extends FlightDetailActivity {
    /**
     * The same interface script as in `FlightAttentionActivityMine`: it defines
     * `window.jsInterface` when missing, routing calls through `prompt` as JSON.
     */
    public static final String WEBVIEWJSDEC = "javascript:(function JsAddJavascriptInterface_(){if (typeof(window.jsInterface)!='undefined') { console.log('window.jsInterface_js_interface_name is exist!!');} else {   window.jsInterface = {         onNativeFunction:function(funct,arg0,arg1,arg2) {       return prompt(JSON.stringify({obj:'jsInterface',func:funct,args:[arg0,arg1,arg2]})); },};}})()";
    S2cFlyStatusOrFlyList s2cFlyStatusOrFlyList;
    boolean needRequest = true;
    /**
     * 当前的关注信息id
     */
    long subId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after `super.onCreate` because it looks up views and reads the inherited `F_NUM`
        // and `F_DATE`.
        initToolbar();
    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        SystemTitle title = (SystemTitle) findViewById(R.id.title_bar);
        title.setVisibility(View.GONE);
        RelativeLayout rl_title_layout = (RelativeLayout) findViewById(R.id.toolbar_layout);
        rl_title_layout.setBackgroundResource(R.drawable.title_background);
        // `ImmersionBar` is told the toolbar is the title bar before the layout is made visible.
        ImmersionBar.with(this).titleBar(R.id.toolbar_layout).init();
        rl_title_layout.setVisibility(View.VISIBLE);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_time = (TextView) findViewById(R.id.tv_time);
        ImageView resesh = (ImageView) findViewById(R.id.resesh);
        ImageView back = (ImageView) findViewById(R.id.back);
        resesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh just reloads the current page in the WebView; no native request is made
                // here.
                webView.reload();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlightDetailActivityMine.this.finish();
            }
        });
        tv_title.setText(F_NUM);
        // `F_DATE` is parsed once, and the result is shown as the date string, two spaces, then
        // the weekday.
        Date date = DateUtil.strToDate(F_DATE);
        tv_time.setText(DateUtil.dateToStr(date) + "  " + DateUtil.getWeek2(date));
    }

    @Deprecated
    protected void setImmerseLayout(View view) {
        // The translucent status flag is added only on API 19 (KitKat) and later; older devices
        // are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the `ImmersionBar` set up in `initToolbar`.
        ImmersionBar.with(this).destroy();
    }

}
