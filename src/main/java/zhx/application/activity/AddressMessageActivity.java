/*
 * Lists the user's postal addresses and keeps the list in step with the add and edit screens.
 * postAddreHttp fetches every address with the stored tokens, drops entries marked deleted and
 * stamps each one with the response's update time. paixu then computes a pinyin key for each
 * address, and initdateaddress sorts by that key and shows either the list or an empty view. The
 * add buttons and a row tap open screens for result under REQUEST_ADDRESS. onActivityResult edits
 * postAddress by result code: 2 removes an address, 1 replaces one, and 3 replaces the whole list.
 * paixu must run before initdateaddress, because the sort compares the pinyin key.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.ContactAdapter;
import zhx.application.adapter.PostAddrAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.PostAddre;
import zhx.application.bean.postAddress.PostAddressResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.PinyinUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class AddressMessageActivity extends BaseActivity implements View.OnClickListener {

    private ListView lv_postAddr;
    /**
     * Shared by the fetch and onActivityResult; the fetch replaces it with the response's list
     * object, while the result handlers change it in place.
     */
    private ArrayList<PostAddre> postAddress = new ArrayList<>();
    private LinearLayout ll_no_data;
    private LinearLayout ll_all_data;
    private ContactAdapter adapter;
    /**
     * One request code serves both adding and editing, so onActivityResult can tell the outcomes
     * apart only by result code.
     */
    private static final int REQUEST_ADDRESS = 2;
    private PostAddrAdapter postAddrAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化控件
        initView();
        postAddreHttp();
    }

    public void postAddreHttp() {
        final String url = GlobalConstants.POST_ADDRESS;
        String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        String AccessToken = SharedPrefUtils.getString(this, "AccessToken", null);

        showCancelLoading(url);
        // Without an access token no request is sent, and only a re-login message is shown.
        if (AccessToken != null) {
            OkHttpUtils
                    .get()
                    .url(url)
                    .addParams("lastUpdateTime", "19700100000000")
                    .addHeader("DeviceToken", DeviceToken)
                    .addHeader("AccessToken", AccessToken)
                    .tag(url)
                    .build()
                    .execute(new BeanCallBack<PostAddressResponse>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            dismissLoadingDialog();
                            try {
                                String errorJson = e.getMessage();
                                // The exception message is parsed as an ErrorMessage JSON; any
                                // exception in this block is caught and ignored, so nothing
                                // further is shown.
                                ErrorMessage errorMessage = new Gson().fromJson(errorJson, ErrorMessage.class);
                                // When the message parses to an object, the re-login toast always
                                // shows, and reLogin2 with 4 runs only for code "1" or "2" or the
                                // matching message text. A null result shows a network-failure
                                // toast instead.
                                if (errorMessage != null) {
                                    ToastUtil.showLong(AddressMessageActivity.this, "请重新登录");

                                    if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode())
                                            || (errorMessage.getMessage() != null && "非法访问".equals(errorMessage.getMessage()))) {
                                        reLogin2(AddressMessageActivity.this, 4);
                                    }
                                } else {
                                    ToastUtil.showLong(AddressMessageActivity.this, "网络连接失败");
                                }
                            } catch (Exception w) {
                            }
                        }

                        @Override
                        public void onResponse(PostAddressResponse response) {
                            dismissLoadingDialog();
                            if (response != null) {
                                ArrayList<PostAddre> postAddrInfos = response.getPostAddrInfos();
                                // Each address gets the response's updateTime, and entries whose
                                // isDelete is "1" are removed through the iterator so that removal
                                // during the loop does not break iteration.
                                Iterator<PostAddre> iterator = postAddrInfos.iterator();
                                while (iterator.hasNext()) {
                                    PostAddre postAddre = iterator.next();
                                    postAddre.setUpdateTime(response.getUpdateTime());
                                    if (postAddre.getIsDelete().equals("1")) {
                                        iterator.remove();
                                    }
                                }
                                postAddress = postAddrInfos;
                                //通讯录 数据处理
                                paixu(postAddress);
                                initdateaddress();
                            } else {
                                // A null response shows a short toast and leaves the current list
                                // unchanged.
                                ToastUtil.showShort(AddressMessageActivity.this, "空");
                            }
                        }
                    });
        } else {
            ToastUtil.showLong(this, "请重新登录");
        }
    }

    private void initdateaddress() {
        // A null list changes nothing on screen; an empty list shows the no-data view in place of
        // the list.
        if (postAddress != null) {
            if (postAddress.isEmpty()) {
                ll_no_data.setVisibility(View.VISIBLE);
                ll_all_data.setVisibility(View.INVISIBLE);
            } else {
                ll_no_data.setVisibility(View.INVISIBLE);
                ll_all_data.setVisibility(View.VISIBLE);

                //排序
                try {
                    // Sorting in place by namePinyin keeps the adapter's positions equal to the
                    // postAddress indexes that the click listener reads. An exception from the
                    // comparison is ignored, and the list is shown in whatever order it has.
                    Collections.sort(postAddress, new Comparator<PostAddre>() {
                        @Override
                        public int compare(PostAddre o1, PostAddre o2) {
                            return o1.getNamePinyin().compareTo(o2.getNamePinyin());
                        }
                    });
                } catch (Exception e) {
                }

                // A new adapter and item listener are set every time a non-empty list is shown.
                postAddrAdapter = new PostAddrAdapter(this, postAddress);
                lv_postAddr.setAdapter(postAddrAdapter);
                lv_postAddr.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                        Intent intent = new Intent(AddressMessageActivity.this, EditPostAddressActivity.class);
                        Bundle bundle = new Bundle();
                        // The tapped address is passed both as a whole object and as separate
                        // extras, with its update time sent as lastUpdateTime.
                        bundle.putSerializable("postAddre", postAddress.get(position));

                        intent.putExtras(bundle);

                        intent.putExtra("id", postAddress.get(position).getId());
                        intent.putExtra("name", postAddress.get(position).getName());
                        intent.putExtra("telePhone", postAddress.get(position).getMobile());
                        intent.putExtra("address", postAddress.get(position).getAddress());
                        intent.putExtra("postCode", postAddress.get(position).getPostCode());
                        intent.putExtra("lastUpdateTime", postAddress.get(position).getUpdateTime());
                        startActivityForResult(intent, REQUEST_ADDRESS);
                    }
                });
            }
        }
    }

    private void initView() {
        lv_postAddr = findViewById(R.id.lv_linkman);
        ll_no_data = findViewById(R.id.ll_no_data);
        ll_all_data = findViewById(R.id.ll_all_data);
        ImageView im_title_back = findViewById(R.id.im_title_back);
        RelativeLayout bt_message_add = findViewById(R.id.bt_message_add);
        Button bt_nomessage_add = findViewById(R.id.bt_nomessage_add);
        im_title_back.setOnClickListener(this);
        bt_message_add.setOnClickListener(this);
        bt_nomessage_add.setOnClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and other result codes leave the list unchanged.
        switch (requestCode) {
            case REQUEST_ADDRESS:
                if (resultCode == 2) {
                    // The id returned in "id" picks the addresses to drop; every entry with that
                    // id is removed, not just the first one.
                    Bundle extras = data.getExtras();
                    int id = extras.getInt("id");
                    Iterator<PostAddre> iterator = postAddress.iterator();
                    while (iterator.hasNext()) {
                        PostAddre next = iterator.next();
                        if (next.getId() == id) {
                            iterator.remove();
                        }
                    }
                    paixu(postAddress);
                    initdateaddress();
                    postAddrAdapter.notifyDataSetChanged();
                } else if (resultCode == 1) {
                    Bundle extras = data.getExtras();
                    //修改成功时返回的数据
                    String updateTime = extras.getString("updateTime");
                    // If no address object comes back, the whole list is fetched again.
                    PostAddre postAddre = (PostAddre) data.getSerializableExtra("postAddre");
                    if (postAddre != null) {
                        postAddre.setUpdateTime(updateTime);
                        Iterator<PostAddre> iterator = postAddress.iterator();
                        while (iterator.hasNext()) {
                            PostAddre next = iterator.next();
                            if (next.getId() == postAddre.getId()) {
                                iterator.remove();
                            }
                        }
                        // The address is inserted at index 0, but the sort in initdateaddress then
                        // moves it to its pinyin position.
                        postAddress.add(0, postAddre);
                        paixu(postAddress);
                        initdateaddress();
                        postAddrAdapter.notifyDataSetChanged();
                        initdateaddress();


                    } else {
                        postAddreHttp();
                    }
                } else if (resultCode == 3) {
                    Bundle extras = data.getExtras();
                    String updateTime = extras.getString("updateTime");
                    //重新获取通信录数据
                    ArrayList<PostAddre> postAddressResponses = (ArrayList<PostAddre>) data.getSerializableExtra("postAddre");
                    Iterator<PostAddre> iterator = postAddressResponses.iterator();
                    while (iterator.hasNext()) {
                        PostAddre next = iterator.next();
                        if (next.getIsDelete().equals("1")) {
                            iterator.remove();
                        } else {
                            next.setUpdateTime(updateTime);
                        }
                    }
                    postAddress.clear();
                    postAddress.addAll(postAddressResponses);
                    paixu(postAddress);
                    initdateaddress();
                    postAddrAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets each address's sort key to the first pinyin of its name. If the conversion throws, the
     * key becomes "zzz", so that entry still has a key to sort by. A null or empty list is left as
     * it is.
     */
    protected void paixu(ArrayList<PostAddre> responsePostAddre) {
        if (responsePostAddre != null && responsePostAddre.size() > 0) {
            for (PostAddre postAddre : responsePostAddre) {
                try {
                    postAddre.setNamePinyin(PinyinUtils.getFirstPinyin(postAddre.getName()));
                } catch (Exception e) {
                    postAddre.setNamePinyin("zzz");
                }
            }
        }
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
            case R.id.bt_message_add:
                // Both add buttons start AddPostAddressActivity under REQUEST_ADDRESS, so its
                // results reach the same handler as the edit results.
                startActivityForResult(new Intent(this, AddPostAddressActivity.class), REQUEST_ADDRESS);
                break;
            case R.id.bt_nomessage_add:
                startActivityForResult(new Intent(this, AddPostAddressActivity.class), REQUEST_ADDRESS);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_mesage;
    }

}
