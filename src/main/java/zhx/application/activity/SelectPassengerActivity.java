/*
 * Shows the signed-in user's saved passengers for picking and hands the picked ones back to the
 * caller. onCreate binds the views, reads the PriceResponse passed under "data", and then fetches
 * passengers with the DeviceToken and AccessToken headers. On success, paixu gives each passenger
 * a sort key from the first pinyin of its Chinese surname. initdate then sorts by that key and
 * binds the list to a SelectPassengerAdapter. Row taps open EditPassengerActivity and the add
 * controls open AddPassengerActivity, and onActivityResult patches the shared Passengers list by
 * result code before redrawing. The confirm button returns the adapter's checked passengers under
 * Passenger_key with RESULT_OK.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.SelectPassengerAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.flight.PriceResponse;
import zhx.application.bean.passenger.Passenger;
import zhx.application.bean.passenger.PassengerResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.PinyinUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.ScrollListView;

public class SelectPassengerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Every child screen is started with this one request code, so onActivityResult tells the
     * outcomes apart only by resultCode.
     */
    public static final int REQUEST_PASSENGER = 1;
    /**
     * Serves as both the extra key for one passenger sent to the edit screen and the key for the
     * checked passengers sent back to the caller.
     */
    public static final String Passenger_key = "passenger";

    private LinearLayout ll_no_data;
    private LinearLayout ll_all_data;
    private ScrollListView lv_passengers;
    private Button bt_passenger_add;
    private Button bt_nomessage_add;
    private Button bt_passenger_sure;
    private ImageView mIvBack;
    private ImageView mIvHome;
    private RelativeLayout add_layout;

    /**
     * Not read here except to be passed to each SelectPassengerAdapter this screen builds.
     */
    private PriceResponse priceResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initViewHttp because the response callback changes view
        // visibility. initData must also run first because it sets Passengers and priceResponse.
        initView();
        initData();
        initViewHttp();
    }

    private SelectPassengerAdapter mPassengerAdapter;

    /**
     * Shared list: a successful fetch replaces it, and onActivityResult edits it in place before
     * calling initdate.
     */
    private ArrayList<Passenger> Passengers;

    private void initData() {
        Passengers = new ArrayList<>();
        priceResponse = (PriceResponse) getIntent().getSerializableExtra("data");
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        ll_all_data = (LinearLayout) findViewById(R.id.ll_all_data);
        lv_passengers = (ScrollListView) findViewById(R.id.lv_passengers);
        bt_passenger_add = (Button) findViewById(R.id.bt_passenger_add);
        bt_passenger_add.setOnClickListener(this);
        bt_nomessage_add = (Button) findViewById(R.id.bt_nomessage_add);
        bt_nomessage_add.setOnClickListener(this);
        bt_passenger_sure = (Button) findViewById(R.id.bt_passenger_sure);
        bt_passenger_sure.setOnClickListener(this);
        add_layout = (RelativeLayout) findViewById(R.id.add_layout);
        add_layout.setOnClickListener(this);
    }

    public void initViewHttp() {
        final String url = GlobalConstants.PASSENGERS;
        // Both tokens come from shared preferences and are null when never stored.
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", null);
        showCancelLoading(url);
        // Only the access token gates the request. Without it the user is told to log in again and
        // no list is loaded.
        if (accessToken != null) {
            OkHttpUtils.get().url(url).addHeader("DeviceToken", deviceToken).addHeader("AccessToken", accessToken).tag(url).build()
                    .execute(new BeanCallBack<PassengerResponse>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            dismissLoadingDialog();
                            try {
                                // The exception message is treated as a JSON error body. If
                                // parsing throws, the empty catch drops it and no toast is shown.
                                String s = e.getMessage();
                                Gson gson = new Gson();
                                ErrorMessage errorMessage = gson.fromJson(s, ErrorMessage.class);
                                // Any parsed error shows the log-in-again toast, but only code
                                // "1", code "2" or the message "非法访问" calls reLogin. Gson yields
                                // null for a null message, which takes the network-failure branch.
                                if (errorMessage != null){
                                    ToastUtil.showLong(SelectPassengerActivity.this, "请重新登录");
                                    if ("1".equals(errorMessage.getCode())
                                            || "2".equals(errorMessage.getCode())
                                            || (errorMessage.getMessage() != null && "非法访问".equals(errorMessage.getMessage()))){
                                        //跳转到登录
                                        reLogin(SelectPassengerActivity.this);
                                    }
                                }else{
                                    ToastUtil.showLong(SelectPassengerActivity.this, "网络连接失败");
                                }
                            } catch (Exception exception) {

                            }
                        }

                        @Override
                        public void onResponse(PassengerResponse response) {
                            dismissLoadingDialog();
                            // This replaces the list wholesale, so initdate builds a new adapter
                            // over the new list. A null list makes initdate change nothing.
                            Passengers = response.getPassengers();
                            paixu(Passengers);
                            initdate();
                        }
                    });
        } else {
            ToastUtil.showLong(this, "请重新登录");
        }

    }

    /**
     * Despite the sorting comment in initdate, this only sets namePinyi on each passenger and
     * leaves the order unchanged. If the pinyin lookup throws, "zzz" is used, so every element
     * still gets a non-null key for the comparator.
     */
    protected void paixu(ArrayList<Passenger> responsePassenger) {
        if (responsePassenger != null && responsePassenger.size() > 0) {
            for (Passenger passenger : responsePassenger) {
                try {
                    String pinyin = PinyinUtils.getFirstPinyin(passenger.getSurnameZh());
                    passenger.setNamePinyi(pinyin);
                } catch (Exception e) {
                    passenger.setNamePinyi("zzz");
                }
            }
        }
    }

    /**
     * A null list leaves all views as they are. An empty list shows the no-data layout, and a
     * non-empty list shows the list and rebuilds the adapter.
     */
    private void initdate() {
        if (Passengers != null) {
            if (Passengers.isEmpty()) {
                lv_passengers.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
                ll_all_data.setVisibility(View.GONE);
            } else {
                lv_passengers.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
                ll_all_data.setVisibility(View.VISIBLE);
                // 对list进行排序
                Collections.sort(Passengers, new Comparator<Passenger>() {
                    @Override
                    public int compare(Passenger o1, Passenger o2) {
                        return o1.getNamePinyi().compareTo(o2.getNamePinyi());
                    }
                });

                // A new adapter is made on every non-empty pass, so the adapter from an earlier
                // call is dropped.
                mPassengerAdapter = new SelectPassengerAdapter(this, Passengers,priceResponse);
                lv_passengers.setAdapter(mPassengerAdapter);
                lv_passengers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        Intent intent = new Intent(SelectPassengerActivity.this, EditPassengerActivity.class);
                        Bundle bundle = new Bundle();
                        // position indexes Passengers, the same sorted list handed to the adapter
                        // just above.
                        bundle.putSerializable(Passenger_key, Passengers.get(position));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_PASSENGER);
                    }
                });

            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        // The three add controls (bt_passenger_add, bt_nomessage_add, add_layout) all open
        // AddPassengerActivity with the same request code.
        switch (view.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_passenger_add:
                intent = new Intent(SelectPassengerActivity.this, AddPassengerActivity.class);
                startActivityForResult(intent, REQUEST_PASSENGER);
                break;
            case R.id.bt_nomessage_add:
                intent = new Intent(SelectPassengerActivity.this, AddPassengerActivity.class);
                startActivityForResult(intent, REQUEST_PASSENGER);
                break;
            case R.id.bt_passenger_sure:
                try {
                    Intent intentBack = new Intent();
                    Bundle bundle = new Bundle();
                    // If no adapter was ever built because the list was empty, the exception is
                    // only logged and the screen stays open.
                    bundle.putSerializable(Passenger_key, (Serializable) mPassengerAdapter.getCheckPassengers());
                    intentBack.putExtras(bundle);
                    setResult(RESULT_OK, intentBack);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.add_layout:
                intent = new Intent(SelectPassengerActivity.this, AddPassengerActivity.class);
                startActivityForResult(intent, REQUEST_PASSENGER);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode) {
            case (REQUEST_PASSENGER) :
                // Result 2 means a passenger was deleted. Every entry whose id matches the
                // returned "id" is removed through iterator.remove, which avoids
                // ConcurrentModificationException during the loop. data must be non-null here.
                if (resultCode == 2) {// 删除联系人后
                    int id = data.getExtras().getInt("id");
                    for (Iterator<Passenger> iterator = Passengers.iterator(); iterator.hasNext(); ) {
                        Passenger passenger = iterator.next();
                        if (passenger.getId() == id){
                            iterator.remove();
                        }
                    }
                    paixu(Passengers);
                    // The old adapter is notified, then initdate rebuilds it or switches to the
                    // no-data view if the deletion emptied the list.
                    mPassengerAdapter.notifyDataSetChanged();
                    initdate();
                } else if (resultCode == 1) {// 修改完编辑乘机人界面回数据
                    // Result 1 means a passenger was edited. The old entry is found by id and
                    // removed, the returned object is appended, and the re-key and re-sort move it
                    // to its sorted place.
                    Passenger passenger = (Passenger) data.getSerializableExtra("passenger");
                    int id = passenger.getId();
                    for (Iterator<Passenger> iterator = Passengers.iterator(); iterator.hasNext(); ) {
                        Passenger passenger1 = iterator.next();
                        if (passenger1.getId() == id){
                            iterator.remove();
                        }
                    }
                    Passengers.add(passenger);
                    paixu(Passengers);
                    initdate();
                    mPassengerAdapter.notifyDataSetChanged();
                } else if (resultCode == 3) {// 增加乘机人界面回数据
                    // Result 3 means a passenger was added. It is appended, and initdate sorts and
                    // builds an adapter when the list is non-empty, so for a first passenger the
                    // null check below finds the adapter already set.
                    Passenger passenger = (Passenger) data.getSerializableExtra("passenger");
                    Passengers.add(passenger);
                    paixu(Passengers);
                    initdate();
                    if (mPassengerAdapter == null) {
                        mPassengerAdapter = new SelectPassengerAdapter(this, Passengers,priceResponse);
                    }
                    mPassengerAdapter.notifyDataSetChanged();
                }
                break;
        }
        // The superclass is called after this screen's own handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_passager;
    }
}
