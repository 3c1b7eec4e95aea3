/*
 * Loads the signed-in user's saved passengers from the server and gives each one a sort key taken
 * from the first pinyin of its Chinese surname. It then sorts them by that key and shows them in a
 * list, or shows an empty-state layout when there are none. Tapping a row opens an edit screen,
 * and any add control opens an add screen, both under the same request code. Their results update
 * the in-memory Passengers list by id: delete, replace or append. After each update paixu must run
 * before initdate, because the sort reads the key that paixu writes.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import zhx.application.adapter.PassengerAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.passenger.Passenger;
import zhx.application.bean.passenger.PassengerResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.PinyinUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class PassengerMessageActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_no_data;
    private LinearLayout ll_all_data;
    private ListView lv_linkman;
    private PassengerAdapter adapter;
    /**
     * Backing list shared by the adapter, the row-click handler and onActivityResult. It stays
     * null until the first successful response, or until an add result creates it.
     */
    private ArrayList<Passenger> Passengers;
    /**
     * Request code used for both the edit screen and the add screen, so onActivityResult tells
     * them apart only by result code.
     */
    private static final int REQUEST_PASSENGER=1;
    private static final int SUBACTIVITY2=2;

    /**
     * 该页面如果获取不到乘机人信息，应该提示登录
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initViewHttp();
    }

    public void initViewHttp() {

        String url = GlobalConstants.PASSENGERS;
        String DeviceToken = SharedPrefUtils.getString(PassengerMessageActivity.this, "DeviceToken", null);
        String AccessToken = SharedPrefUtils.getString(PassengerMessageActivity.this, "AccessToken", null);
        // The loading dialog and the request below are both keyed by the same url string.
        showCancelLoading(url);
        // The request goes out only when an access token is stored. The device token is sent even
        // if it came back null.
        if(AccessToken!=null){
            OkHttpUtils.get()
                    .url(url)
                    .addHeader("DeviceToken",DeviceToken)
                    .addHeader("AccessToken", AccessToken)
                    .tag(url)
                    .build()
                    .execute(new BeanCallBack<PassengerResponse>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            dismissLoadingDialog();
                            try {
                                // The error text is parsed as a JSON ErrorMessage. Gson yields
                                // null for a null or empty message, which is treated as a network
                                // failure. Text that is not JSON throws and ends in the empty
                                // catch, so no toast appears.
                                String errorJson = e.getMessage();
                                ErrorMessage errorMessage = new Gson().fromJson(errorJson,ErrorMessage.class);
                                if(errorMessage != null ){
                                    ToastUtil.showLong(PassengerMessageActivity.this,"请重新登录");
                                    // Any parsed error shows the re-login toast, but only code
                                    // "1", code "2" or the message "非法访问" go on to reLogin.
                                    if (("1").equals(errorMessage.getCode()) || ("2").equals(errorMessage.getCode()) || (errorMessage.getMessage() != null && "非法访问".equals(errorMessage.getMessage()))) {
                                        reLogin(PassengerMessageActivity.this);
                                    }
                                }else {
                                    ToastUtil.showLong(PassengerMessageActivity.this, "网络连接失败");
                                }
                            }catch (Exception ex) {

                            }
                        }

                        @Override
                        public void onResponse(PassengerResponse response) {
                            dismissLoadingDialog();
                            // Key first, then sort and render: initdate's comparator reads the
                            // namePinyi values that paixu sets.
                            Passengers = response.getPassengers();
                            paixu(Passengers);
                            initdate();
                        }
                    });
        }else {
                ToastUtil.showLong(PassengerMessageActivity.this,"请重新登录");
        }
    }

    /**
     * Writes each passenger's sort key in place, and leaves a null or empty list untouched. If the
     * pinyin lookup throws, the key becomes "zzz", which compares after keys such as "zhang"
     * because 'z' beats 'h' at the second letter.
     */
    protected void paixu(ArrayList<Passenger> responsePassenger) {
            if(responsePassenger!=null && responsePassenger.size()>0){
                for (Passenger p : responsePassenger) {
                    String surnamePin="";
                    try {
                        surnamePin = PinyinUtils.getFirstPinyin(p.getSurnameZh());
                        p.setNamePinyi(surnamePin);
                    } catch (Exception e) {
                        p.setNamePinyi("zzz");
                    }
                }
            }
    }

    private void initdate() {
        // A null list means nothing was loaded, so neither layout's visibility is changed.
        if(Passengers!=null){
            if (Passengers.isEmpty()) {
                ll_no_data.setVisibility(View.VISIBLE);
                ll_all_data.setVisibility(View.INVISIBLE);
            } else {
                ll_no_data.setVisibility(View.INVISIBLE);
                ll_all_data.setVisibility(View.VISIBLE);
                //对集合中得乘机人数据进行排序
                Collections.sort(Passengers, new Comparator<Passenger>() {
                    @Override
                    public int compare(Passenger o1, Passenger o2) {
                        // Plain case-sensitive String order on the keys, so "li" comes before
                        // "wang".
                        return o1.getNamePinyi().compareTo(o2.getNamePinyi());
                    }
                });
                // Each call builds a fresh adapter and listener over the same list object, so a
                // row position maps straight to Passengers.get(position) after sorting.
                adapter = new PassengerAdapter(this, Passengers);
                lv_linkman.setAdapter(adapter);

                lv_linkman.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(PassengerMessageActivity.this, EditPassengerActivity.class);
                        Bundle bundle = new Bundle();
                        Passenger p = Passengers.get(position);
                        // The tapped passenger goes to the edit screen as a Serializable, and
                        // mForm marks this screen as the caller.
                        bundle.putSerializable("passenger", p);
                        bundle.putString("mForm", "PassengerMessage");
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_PASSENGER);
                    }

                });
            }
        }

    }

    private void initView() {
        lv_linkman = (ListView) findViewById(R.id.lv_linkman);
        ImageView im_title_back = (ImageView) findViewById(R.id.im_title_back);

        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        ll_all_data = (LinearLayout) findViewById(R.id.ll_all_data);
        Button bt_message_add = (Button) findViewById(R.id.bt_message_add);
        Button bt_nomessage_add = (Button) findViewById(R.id.bt_nomessage_add);
        RelativeLayout add_layout = (RelativeLayout) findViewById(R.id.add_layout);


        im_title_back.setOnClickListener(this);
        bt_message_add.setOnClickListener(this);
        add_layout.setOnClickListener(this);
        bt_nomessage_add.setOnClickListener(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_passenger_mesage;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PASSENGER){
            // Result 2 means the edit screen deleted the passenger. Every entry with the returned
            // id is removed, and initdate then rebuilds the list or switches to the empty layout.
            if (resultCode == 2){
                Bundle bundle = data.getExtras();
                int passengerid = bundle.getInt("id");

                Iterator<Passenger> iterator = Passengers.iterator();
                while (iterator.hasNext()){
                    int nextId = iterator.next().getId();
                    if(nextId == passengerid){
                        iterator.remove();
                    }
                }
                paixu(Passengers);
                adapter.notifyDataSetChanged();
                initdate();
            }else if (resultCode == 1){
                Passenger passenger =(Passenger) data.getSerializableExtra("passenger");
                int passengerid = passenger.getId();
                Iterator<Passenger> iterator = Passengers.iterator();
                while (iterator.hasNext()){
                    int nextId = iterator.next().getId();
                    if(nextId == passengerid){
                        iterator.remove();
                    }
                }
                Passengers.add(passenger);
                paixu(Passengers);
                initdate();
                adapter.notifyDataSetChanged();
            }else if (resultCode == 3){
                Passenger passenger =(Passenger) data.getSerializableExtra("passenger");
                if (Passengers == null) {
                    Passengers = new ArrayList<Passenger>();
                }
                Passengers.add(passenger);
                paixu(Passengers);
                initdate();
                if(adapter==null){
                    adapter = new PassengerAdapter(this, Passengers);
                }
                adapter.notifyDataSetChanged();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_message_go:
                startActivity(new Intent(this, EditPasswordActivity.class));
                break;
            // All three add controls, from both the filled and the empty layouts, open the same
            // add screen with this screen named in mForm.
            case R.id.bt_message_add:
            case R.id.bt_nomessage_add:
            case R.id.add_layout:
            Intent intent = new Intent(this, AddPassengerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("mForm", "PassengerMessage");
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_PASSENGER);
            break;
        }


    }
}
