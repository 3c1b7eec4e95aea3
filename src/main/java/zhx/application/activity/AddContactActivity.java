/*
 * Collects a new contact's name, mobile, landline and email, validates them and posts them to the
 * contacts endpoint. Each keystroke runs MyTextWatcher, which resets a field's label colour and
 * calls verify(), so the add button is enabled only while name and mobile are non-empty. The add
 * button runs initViewHttp, which checks the stored DeviceToken and the field formats before any
 * network call, marking the first failing field's label red and stopping. On success the returned
 * contact list and update time go back to the caller with result code 3. On failure the server's
 * error decides which label turns red, or it starts a new login.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.bean.Contact;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.contact.AddContactRequest;
import zhx.application.bean.contact.ContactsResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;

public class AddContactActivity extends BaseActivity implements View.OnClickListener {
    /**
     * name, phone, tel and email hold the trimmed field text; verify() refreshes them on every
     * text change and initViewHttp reads them again.
     */
    private String name;
    private String phone;
    private String tel;
    private String email;
    private EditText contact_name;
    private EditText contact_tel;
    private EditText contact_phone;
    private EditText contact_Email;
    private TextView tv_erroy;
    private Button bt_add;
    private ImageView iv_errorinfo;
    private TextView tv_contact_name;
    private TextView tv_contact_phone;
    private TextView tv_contact_tel;
    private TextView tv_contact_Email;



    /**
     * Built again on each add attempt.
     */
    private AddContactRequest addReq;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_relation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        contact_name = (EditText) findViewById(R.id.et_contact_name);
        contact_tel = (EditText) findViewById(R.id.et_contact_tel);
        contact_phone = (EditText) findViewById(R.id.et_contact_phone);
        contact_Email = (EditText) findViewById(R.id.et_contact_Email);
        contact_name = (EditText) findViewById(R.id.et_contact_name);
        contact_tel = (EditText) findViewById(R.id.et_contact_tel);
        contact_phone = (EditText) findViewById(R.id.et_contact_phone);
        contact_Email = (EditText) findViewById(R.id.et_contact_Email);
        ImageView imTitleBack = (ImageView) findViewById(R.id.im_title_back);
        ImageView imTitleMyHome = (ImageView) findViewById(R.id.im_title_myHome);
        imTitleBack.setOnClickListener(this);
        ImageView passenger_add = (ImageView) findViewById(R.id.im_title_myHome);
        passenger_add.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);
        tv_erroy = (TextView) findViewById(R.id.tv_erroy);
        bt_add = (Button) findViewById(R.id.bt_add);
        bt_add.setOnClickListener(this);
        contact_name.addTextChangedListener(new MyTextWatcher(contact_name));
        contact_tel.addTextChangedListener(new MyTextWatcher(contact_tel));
        contact_phone.addTextChangedListener(new MyTextWatcher(contact_phone));
        contact_Email.addTextChangedListener(new MyTextWatcher(contact_Email));
        iv_errorinfo = (ImageView) findViewById(R.id.iv_errorinfo);
        tv_contact_name = (TextView) findViewById(R.id.tv_contact_name);
        tv_contact_phone = (TextView) findViewById(R.id.tv_contact_phone);
        tv_contact_tel = (TextView) findViewById(R.id.tv_contact_tel);
        tv_contact_Email = (TextView) findViewById(R.id.tv_contact_Email);

        // The button starts disabled because the fields start empty; verify() enables it.
        bt_add.setEnabled(false);
    }
    private void initViewHttp() {
        String url = GlobalConstants.CONTACTS;
        // The request is serialized from the field values at this point, which verify() last set
        // from the inputs.
        addReq =new AddContactRequest(0,name,phone,email,"",tel,"19700101000000","");
        Gson gson = new Gson();
        String json = gson.toJson(addReq);
        String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        String AccessToken=SharedPrefUtils.getString(this,"AccessToken",null);
        // A missing token, or one whose length is not 32, stops the attempt with a restart message
        // and sends no request.
        if(DeviceToken == null || DeviceToken.length() != 32){
            tv_erroy.setText("请重新启动应用，进行更新！！");
            return;
        }
        name = contact_name.getText().toString().trim();
        tel = contact_tel.getText().toString().trim();
        phone = contact_phone.getText().toString().trim();
        email = contact_Email.getText().toString().trim();

        // Checks run in the order name, mobile, landline, email; each failure colours its label
        // red, shows the error icon and message, and returns, so only the first problem is
        // reported.
        if(name.equals("")){
            tv_contact_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            tv_erroy.setText("请输入常联系人姓名");
            return;
        }
        // The name passes if either the English-name format or the Chinese-name format accepts it.
        if (!CommonUtil.englisheNameFormat(name) &&(!CommonUtil.chineseNameFormat(name) )) {
            tv_contact_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            tv_erroy.setText("用户名为2到18位中文姓名");
            return;
        }
        if(!CommonUtil.phoneNumberFormat(phone)){
            tv_contact_phone.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            tv_erroy.setText("手机输入有误，请重新输入");
            return;
        }
        // Landline and email are optional and are checked only when non-empty.
        if(!tel.equals("")){
            if (!CommonUtil.telNumberFormat(tel)) {
                tv_contact_tel.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);
                tv_erroy.setText("请输入正确的座机号码（至少包括区号和号码）");
                return;
            }
        }
        if (!email.equals("")&& !CommonUtil.emailFormat(email)){
            tv_erroy.setText("邮箱格式错误,请确认重输");
            tv_contact_Email.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_errorinfo.setVisibility(View.VISIBLE);
            return;
        }
        // Both callbacks below dismiss this loading dialog.
        showNewLoading();
        // Both tokens from shared preferences go out as headers; AccessToken is null if none was
        // stored.
        OkHttpUtils.postString().url(url).addHeader("DeviceToken",DeviceToken)
                .addHeader("AccessToken", AccessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build().execute(new BeanCallBack<ContactsResponse>() {
                @Override
                public void onError(Call call, Exception e) {
                    dismissLoadingDialog();
                    try {
                        // The exception message is parsed as an ErrorMessage JSON body; any
                        // exception while parsing or reading it, or a null result, shows a network
                        // failure message instead.
                        String message = e.getMessage();
                        ErrorMessage errorbean = new Gson().fromJson(message, ErrorMessage.class);
                        iv_errorinfo.setVisibility(View.VISIBLE);
                        if(errorbean != null){
                            // Codes "1" or "2", or the message "非法访问", send the user to log in
                            // again through reLogin2 with the argument 3.
                            if (errorbean.getCode().equals("1") || errorbean.getCode().equals("2")||(errorbean.getMessage() !=null && errorbean.getMessage().equals("非法访问"))) {
                                reLogin2(AddContactActivity.this,3);
                            }
                            else if( errorbean.getCode().equals("400033")){
                                tv_contact_tel.setTextColor(getResources().getColorStateList(R.color.colorRed));
                                tv_erroy.setText(errorbean.getMessage());
                            }
                            else if(errorbean.getCode().equals("400028") ||errorbean.getMessage().equals("请输入中文姓名或者英文姓名")) {
                                tv_contact_phone.setTextColor(getResources().getColorStateList(R.color.colorRed));
                                tv_erroy.setText(errorbean.getMessage());
                            }else {
                                tv_contact_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
                                tv_erroy.setText(errorbean.getMessage());
                            }
                        }
                        else {
                            tv_erroy.setText("网络连接失败");
                        }
                    } catch (Exception E) {
                        tv_erroy.setText("网络连接失败");
                    }
                }

                @Override
                public void onResponse(ContactsResponse response) {
                    dismissLoadingDialog();
                    // A null response only hides the loading dialog and leaves the screen open.
                    if (response != null) {
                        ArrayList<Contact> contactInfos = response.getContactInfos();
                        Intent intent = new Intent();
                        intent.setClass(AddContactActivity.this, ContactMessageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("contacts",contactInfos);
                        intent.putExtras(bundle);
                        intent.putExtra("updateTime",response.getUpdateTime());
                        // The caller receives result code 3 with the "contacts" and "updateTime"
                        // extras.
                        setResult(3, intent);
                        finish();
                    }
                }
            });
    }
    private void verify() {
        name = contact_name.getText().toString().trim();
        tel = contact_tel.getText().toString().trim();
        phone = contact_phone.getText().toString().trim();
        email = contact_Email.getText().toString().trim();

            // Only name and mobile are required to enable the button; filling both also clears any
            // old error text and icon.
            if (name.equals("") || phone.equals("")) {
                bt_add.setEnabled(false);
            } else {
                bt_add.setEnabled(true);
                tv_erroy.setText("");
                // INVISIBLE keeps the icon's space in the layout.
                iv_errorinfo.setVisibility(View.INVISIBLE);
            }
        }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_add:
                initViewHttp();
                break;
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this,MainActivity.class));
                finish();
                break;
        }
    }
    /**
     * One watcher is attached to each input; it remembers its view so onTextChanged can tell which
     * label to restore.
     */
    private class MyTextWatcher implements TextWatcher{

        private TextView et;
        public MyTextWatcher(TextView et) {
            this.et=et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // A non-empty field's label returns to the normal colour, undoing the red set by a
            // failed check; an emptied field keeps its current colour.
            switch (et.getId()){
                case R.id.et_contact_name:
                    if(!"".equals(contact_name.getText().toString().trim())){
                        tv_contact_name.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_contact_Email:
                    if(!"".equals(contact_Email.getText().toString().trim())){
                        tv_contact_Email.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_contact_phone:
                    if(!"".equals(contact_phone.getText().toString().trim())){
                        tv_contact_phone.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_contact_tel:
                    if(!"".equals(contact_tel.getText().toString().trim())){
                        tv_contact_tel.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
            }

            // verify() runs after every change to any field.
            verify();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
