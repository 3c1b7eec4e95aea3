/*
 * Lists the user's mailing addresses, lets the user pick one to return to the caller, and keeps
 * the list in step with the add and edit screens. postAddreHttp loads the addresses with the saved
 * tokens, drops those marked deleted, and hands them to paixu and then initdateaddress.
 * onActivityResult patches the same postAddress list from child-screen results and redraws it the
 * same way. paixu must run before initdateaddress, because the sort there compares the pinyin keys
 * that paixu sets.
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
import zhx.application.adapter.SelectAddrAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.PostAddre;
import zhx.application.bean.postAddress.PostAddressResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.PinyinUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**邮寄地址
 */
public class SelectAddressActivity extends BaseActivity implements View.OnClickListener {
   private   ListView lv_postAddr;
    private LinearLayout ll_all_data;
    private LinearLayout ll_no_data;
    private SelectAddrAdapter selectAddrAdapter;
    /**
     * The list behind the adapter. It stays null until the first successful load or the first
     * added address.
     */
    private ArrayList<PostAddre> postAddress;
    /**
     * Request code for the add and edit address screen. Only results returned for this code are
     * handled.
     */
    private static final int REQUEST_ADDRESS =2;
    /**
     * Extra key under which the picked address is returned to the caller.
     */
    public static final String Address_key="address";


    @Override
     protected int getLayoutId() {
        return R.layout.activity_address_mesage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up before the request starts, because the callbacks write to them.
        initView();
        postAddreHttp();
    }

    //请求网络获取邮寄地址
    public void postAddreHttp(){
        String url = GlobalConstants.POST_ADDRESS;
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", null);
        showCancelLoading(url);
        // No request is made without an access token; the user is only told to sign in again.
        if(accessToken==null){
            ToastUtil.showLong(this,"请重新登录");
            return;
        }
       // lastUpdateTime is sent as a fixed parameter, and both tokens go in the headers.
       OkHttpUtils.get().url(url).addParams("lastUpdateTime","19700100000000").addHeader("DeviceToken",deviceToken)
                .addHeader("AccessToken",accessToken).tag(url).build().execute(new BeanCallBack<PostAddressResponse>() {

            @Override
            public void onError(Call call, Exception e) {
                dismissLoadingDialog();
                // The exception text is parsed as ErrorMessage JSON. Any parsed error shows the
                // sign-in toast, and codes '1' or '2', or the message '非法访问', also call reLogin2
                // with 4. A null parse result shows the network failure toast, and parse
                // exceptions are swallowed without any message.
                try{
                    String message = e.getMessage();
                    ErrorMessage errorMessage = new Gson().fromJson(message, ErrorMessage.class);
                    if (errorMessage != null) {
                        ToastUtil.showLong(SelectAddressActivity.this,"请重新登录");
                        if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode())||
                                (errorMessage.getMessage() != null&&"非法访问".equals(errorMessage.getMessage()))) {
                            reLogin2(SelectAddressActivity.this,4);
                        }
                    } else {
                        ToastUtil.showLong(SelectAddressActivity.this,"网络连接失败");
                    }
                }catch (Exception e1){

                }
            }

            @Override
            public void onResponse(PostAddressResponse response) {
                dismissLoadingDialog();
                if(response!=null){
                    // The response's single updateTime is copied onto each address. Entries whose
                    // isDelete flag is '1' are removed through the iterator, so the list can
                    // shrink during the loop.
                    ArrayList<PostAddre> postAddrInfos = response.getPostAddrInfos();
                    Iterator<PostAddre> iterator = postAddrInfos.iterator();
                    while (iterator.hasNext()){
                        PostAddre next = iterator.next();
                        next.setUpdateTime(response.getUpdateTime());
                        if(next.getIsDelete().equals("1")){
                            iterator.remove();
                        }
                    }
                    // The list object from the response becomes postAddress itself; it then gets
                    // its pinyin keys and is displayed.
                    postAddress = postAddrInfos;
                    paixu(postAddress);
                    initdateaddress();
                }else
                    ToastUtil.showShort(SelectAddressActivity.this,"空");

            }

        } );

    }

    /**
     * Shows the empty-state layout when the list is empty and the list layout otherwise. Does
     * nothing while postAddress is null.
     */
    private void initdateaddress() {
        if(postAddress!=null) {
            if (postAddress.isEmpty()) {
               ll_no_data.setVisibility(View.VISIBLE);
                ll_all_data.setVisibility(View.INVISIBLE);
            }else{
                ll_no_data.setVisibility(View.INVISIBLE);
                ll_all_data.setVisibility(View.VISIBLE);

                try {
                    // Sorts the list in place by pinyin key. Any exception from the comparison,
                    // such as a missing key, is ignored, and the list is shown in whatever order
                    // it then has.
                    Collections.sort(postAddress, new Comparator<PostAddre>() {
                        @Override
                        public int compare(PostAddre o1, PostAddre o2) {
                            return o1.getNamePinyin().compareTo(o2.getNamePinyin());
                        }
                    });
                }catch (Exception e){

                }
                // A new adapter is built on each call, always bound to the same postAddress list.
                selectAddrAdapter=new SelectAddrAdapter(this,postAddress);
                lv_postAddr.setAdapter(selectAddrAdapter);
                lv_postAddr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Intent mIntent = new Intent();
                        // The clicked position is used as an index into postAddress, the list the
                        // adapter was given.
                        mIntent.putExtra(Address_key, postAddress.get(position));
                        // 设置结果，并进行传送
                        setResult(RESULT_OK, mIntent);
                        finish();

                    }
                });
            }
        }

    }

    private void initView() {
        lv_postAddr=(ListView) findViewById(R.id.lv_linkman);
        ImageView iv_back = (ImageView) findViewById(R.id.im_title_back);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        ll_all_data = (LinearLayout) findViewById(R.id.ll_all_data);
        RelativeLayout bt_message_add = (RelativeLayout) findViewById(R.id.bt_message_add);
        Button bt_nomessage_add = (Button) findViewById(R.id.bt_nomessage_add);
        iv_back.setOnClickListener(this);
        bt_message_add.setOnClickListener(this);
        bt_nomessage_add.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        if(requestCode==REQUEST_ADDRESS){

            // Result 2 carries only the id of an address removed on the edit screen. Every entry
            // with that id is dropped.
            if(responseCode==2) {//修改页面返回数据

                int id = data.getExtras().getInt("id");
                Iterator<PostAddre> iterator = postAddress.iterator();
                while (iterator.hasNext()){
                    PostAddre next = iterator.next();
                    if(next.getId()==id){
                        iterator.remove();
                    }
                }
                paixu(postAddress);
                initdateaddress();
                selectAddrAdapter.notifyDataSetChanged();

            }else if(responseCode==1){//添加返回数据
                // Result 1 carries a new or edited address. Any entry with the same id is removed
                // first and the address is put at index 0, so an edit replaces the old entry
                // instead of adding a duplicate. The later sort decides its final place.
                String updateTime = data.getExtras().getString("updateTime");
                PostAddre postAddre = (PostAddre) data.getSerializableExtra("postAddre");
                if(postAddre!=null) {
                    postAddre.setUpdateTime(updateTime);
                    if(postAddress==null){
                        postAddress = new ArrayList<PostAddre>();
                    }
                    Iterator<PostAddre> iterator = postAddress.iterator();
                    while (iterator.hasNext()){
                        PostAddre next = iterator.next();
                        if(next.getId()==postAddre.getId()){
                            iterator.remove();
                        }
                    }
                    postAddress.add(0,postAddre);
                    paixu(postAddress);
                    initdateaddress();
                    selectAddrAdapter.notifyDataSetChanged();
                    initdateaddress();
                }else{
                    // When the result holds no address, the whole list is fetched again.
                    postAddreHttp();
                }
            }else if(responseCode==3) {//批量删除
                // Result 3 returns the full list after a batch delete. Entries flagged '1' are
                // discarded, and the rest get the returned updateTime and replace the contents of
                // postAddress.
                String updateTime = data.getExtras().getString("updateTime");
                ArrayList<PostAddre> deletAddr = (ArrayList<PostAddre>) data.getSerializableExtra("postAddre");
                Iterator<PostAddre> iterator = deletAddr.iterator();
                while (iterator.hasNext()){
                    PostAddre next = iterator.next();
                    if(next.getIsDelete().equals("1")){
                        iterator.remove();
                    }else{
                        next.setUpdateTime(updateTime);
                    }
                }
                // clear followed by addAll keeps the same list object, so an adapter already
                // holding it sees the new contents.
                postAddress.clear();
                postAddress.addAll(deletAddr);
                paixu(postAddress);
                initdateaddress();
                selectAddrAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, responseCode, data);

    }

    /**
     * 给拼音字pinyin赋值
     *
     * @param responsePostAddre
     */
    protected void paixu(ArrayList<PostAddre> responsePostAddre) {
        if (responsePostAddre != null && responsePostAddre.size() > 0) {
            for (PostAddre postAddre
                    : responsePostAddre) {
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
            switch (v.getId()){
                case R.id.im_message_go:
                    startActivity(new Intent(this,EditPasswordActivity.class));
                    break;
                case R.id.bt_message_add:
                case R.id.bt_nomessage_add:
                    // Both add buttons, one in the list view and one in the empty state, open the
                    // add screen with REQUEST_ADDRESS, so its result reaches onActivityResult.
                    startActivityForResult(new Intent(this,AddPostAddressActivity.class),REQUEST_ADDRESS);
                    break;
                case R.id.im_title_back:
                    finish();
                    break;
            }

        }

    }
