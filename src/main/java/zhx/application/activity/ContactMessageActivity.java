package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.ContactAdapter;
import zhx.application.bean.Contact;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.contact.ContactsResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 常用联系人列表：新增、修改、删除后以服务端返回的列表刷新（resultCode 3 带回 "contacts"）
 */
public class ContactMessageActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_CONTACT = 1;
    private ListView lv_linkman;
    private LinearLayout ll_no_data;
    private LinearLayout ll_all_data;
    private ArrayList<Contact> contacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lv_linkman = (ListView) findViewById(R.id.lv_linkman);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        ll_all_data = (LinearLayout) findViewById(R.id.ll_all_data);
        ImageView im_title_back = (ImageView) findViewById(R.id.im_title_back);
        im_title_back.setOnClickListener(this);
        findViewById(R.id.bt_message_add).setOnClickListener(this);
        findViewById(R.id.bt_nomessage_add).setOnClickListener(this);
        contactHttp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_mesage;
    }

    private void contactHttp() {
        String url = GlobalConstants.CONTACTS;
        String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        String AccessToken = SharedPrefUtils.getString(this, "AccessToken", null);
        if (AccessToken == null) {
            ToastUtil.showLong(this, "请重新登录");
            return;
        }
        showCancelLoading(url);
        OkHttpUtils.get().url(url)
                .addParams("lastUpdateTime", "19700100000000")
                .addHeader("DeviceToken", DeviceToken)
                .addHeader("AccessToken", AccessToken)
                .tag(url)
                .build()
                .execute(new BeanCallBack<ContactsResponse>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                        try {
                            ErrorMessage errorMessage = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                            if (errorMessage != null) {
                                ToastUtil.showLong(ContactMessageActivity.this, "请重新登录");
                                if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode()) || "非法访问".equals(errorMessage.getMessage())) {
                                    reLogin2(ContactMessageActivity.this, 3);
                                }
                            } else {
                                ToastUtil.showLong(ContactMessageActivity.this, "网络连接失败");
                            }
                        } catch (Exception ex) {
                            ToastUtil.showLong(ContactMessageActivity.this, "网络连接失败");
                        }
                    }

                    @Override
                    public void onResponse(ContactsResponse response) {
                        dismissLoadingDialog();
                        showContacts(response.getContactInfos());
                    }
                });
    }

    private void showContacts(ArrayList<Contact> list) {
        contacts = list == null ? new ArrayList<Contact>() : list;
        ll_no_data.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
        ll_all_data.setVisibility(contacts.isEmpty() ? View.GONE : View.VISIBLE);
        lv_linkman.setAdapter(new ContactAdapter(this, contacts));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONTACT && resultCode == 3) {
            showContacts((ArrayList<Contact>) data.getSerializableExtra("contacts"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.bt_message_add:
            case R.id.bt_nomessage_add:
                startActivityForResult(new Intent(this, AddContactActivity.class), REQUEST_CONTACT);
                break;
        }
    }
}
