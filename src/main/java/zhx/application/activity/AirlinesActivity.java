/*
 * Shows a list of airlines fetched from the server and hands the tapped one back to the caller as
 * a result. onCreate first reads the "conType" extra, then wires the title icons and the list,
 * attaches an empty adapter, and sends the request. The response callback fills mList and the
 * adapter from getAirlinesD when conType is "d", and from getAirlinesI otherwise. A tap returns
 * that row's code and name with RESULT_OK and closes the screen. The back icon closes it with no
 * result, and the home icon opens MainActivity.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.AirlinesAdapter;
import zhx.application.bean.flight.AirLineResponseNew;
import zhx.application.bean.flight.AirlineRequest;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;

public class AirlinesActivity extends BaseActivity implements View.OnClickListener ,AdapterView.OnItemClickListener{

    private ImageView mIvBack, mIvHome;              //标题栏，后退/首页图标
    private ListView mListView;               //主列表
    private AirlinesAdapter mAdapter;
    /**
     * Stays null until the response arrives. onItemClick uses it both as its guard and to look up
     * the tapped row, and row positions match because the adapter is filled from this same list.
     */
    private	List<AirLineResponseNew.AirlinesBean> mList;             //主列表List
    private String conType;

    private static final int REQUEST_CODE_AIRLINES = 0x0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before the request goes out, because onResponse compares it with "d" to
        // choose which list to show.
        conType=getIntent().getStringExtra("conType");
        initView();
        initData();
    }

    private void initView() {

        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mListView = (ListView) findViewById(R.id.lv_airlines);

        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
        mListView.setOnItemClickListener(this);

    }

    private void initData() {
        // The adapter starts with no data, so rows appear only once addAirlines is called from the
        // network callback.
        mAdapter = new AirlinesAdapter(this, null);
        mListView.setAdapter(mAdapter);
        retrieveAirlineData();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                 finish();
                break;
            case R.id.im_title_myHome:
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored until a non-empty list has arrived, and the screen stays open.
        if(null != mList && mList.size() > 0){
            Intent intent = new Intent();
            intent.putExtra("airlineCode",mList.get(position).getAirlineCode());
            intent.putExtra("airlineName",mList.get(position).getAirlineName());
            // The caller finds the values under the extras "airlineCode" and "airlineName". It
            // gets them only if it started this screen for a result.
            this.setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_airlines;
    }

    private void retrieveAirlineData(){
        String url = GlobalConstants.NEWAIRLINES4SALE;
        // A token missing from shared preferences is sent as an empty header value rather than
        // being left out.
        String deviceToken = SharedPrefUtils.getString(this,"DeviceToken","");
        String accessToken = SharedPrefUtils.getString(this,"AccessToken","");
        AirlineRequest airlineRequest = new AirlineRequest();
        airlineRequest.setFlag("0");

        Gson mGson = new Gson();
        String accessJson = mGson.toJson(airlineRequest);

        // The request sends the URL and the two token headers. BeanCallBack delivers the reply as
        // an AirLineResponseNew.
        OkHttpUtils.post()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .build()
                .execute(new BeanCallBack<AirLineResponseNew>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A failed request leaves the list empty, and nothing is shown to the
                        // user.
                        String errMsg = e.getMessage();
                    }

                    @Override
                    public void onResponse(AirLineResponseNew response) {
                        if(null != response){
                           // Any value other than "d" selects getAirlinesI.
                           if(conType.equals("d")){
                               mList = response.getAirlinesD();
                               // mList is replaced even when the new list is null or empty. In
                               // that case the adapter is left untouched and onItemClick then
                               // ignores taps.
                               if(null != mList && mList.size() > 0){
                                   mAdapter.addAirlines(mList);
                               }
                           }else{
                               mList = response.getAirlinesI();
                               if(null != mList && mList.size() > 0){
                                   mAdapter.addAirlines(mList);
                               }
                           }

                        }
                    }
                });
    }

}
