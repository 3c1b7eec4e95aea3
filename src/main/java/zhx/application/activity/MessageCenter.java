/*
 * Shows a message center with three message categories. Each has an icon that shows the unread
 * state, and tapping a category opens MessageListActivity for that type. queryHttp fetches
 * messages from the server and hands them to MessageDataManager. queryDatabase then counts
 * matching local messages for each category and picks the read or unread icon. The server is
 * queried in onCreate when a valid device token is stored and on every resume after the first.
 * Even when the request fails, the icons are refreshed from the local database.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.bean.ImeTripMessage;
import zhx.application.bean.MessageHttpBean;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.MessageDataManager;
import zhx.application.util.SharedPrefUtils;

/**
 * <b> 消息中心 </b>
 *
 */
public class MessageCenter extends BaseActivity {

    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.gonggao_img)
    ImageView gonggaoImg;
    @BindView(R.id.gonggao)
    RelativeLayout gonggao;
    @BindView(R.id.kepiao_img)
    ImageView kepiaoImg;
    @BindView(R.id.kepiao)
    RelativeLayout kepiao;
    @BindView(R.id.hangban_img)
    ImageView hangbanImg;
    @BindView(R.id.hangban)
    RelativeLayout hangban;
    @BindView(R.id.ll_editpassword)
    LinearLayout llEditpassword;
    /**
     * 记录是否已经经历过首次onResume
     */
    boolean resume = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void onResume() {
        if (resume) {
            queryHttp();
        } else {
            resume = true;
        }

        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去更新数据状态
        String deviceToken = SharedPrefUtils.getString(this ,"DeviceToken" ,null);
        // Only a stored 32-character token starts the first query; with no token, the icons stay
        // as set in the layout until a later resume.
        if (deviceToken != null && deviceToken.length() == 32) {
            queryHttp();
        }
    }

    //查询数据库
    private void queryDatabase(){
        //查询各类未读消息
        String currentUserKey = SharedPrefUtils.getString(MessageCenter.this, "user_key", null);
        String currentUsername = SharedPrefUtils.getString(MessageCenter.this, "username", null);

        ImeTripMessageDao imeTripMessageDao = ImeTripMessageDao.getInstance(this);
        // The first argument is the category type, and it matches the type extra that onClick
        // sends. Flight messages are filtered by user_key, ticket messages by username, and
        // announcements by neither.
        List<ImeTripMessage> hangbanList = imeTripMessageDao.queryImeTripMessageList("0","0", currentUserKey);
        List<ImeTripMessage> kepiaoList = imeTripMessageDao.queryImeTripMessageList("1","0", currentUsername);
        List<ImeTripMessage> gonggaoList = imeTripMessageDao.queryImeTripMessageList("2","0",null);

        // Any matching message, even one, switches the icon to its unread image; an empty list
        // shows the read image.
        if(hangbanList.size() != 0 ){
            hangbanImg.setImageResource(R.mipmap.hanglv_unread);
        }else {
            hangbanImg.setImageResource(R.mipmap.hanglv_read);
        }

        if(kepiaoList.size() != 0){
            kepiaoImg.setImageResource(R.mipmap.kepiao_unread);
        }else {
            kepiaoImg.setImageResource(R.mipmap.kepiao_read);
        }

        if(gonggaoList.size() != 0){
            gonggaoImg.setImageResource(R.mipmap.gonggao_unread);
        }else {
            gonggaoImg.setImageResource(R.mipmap.gonggao_read);
        }
    }

    @OnClick({R.id.gonggao, R.id.im_title_back, R.id.kepiao, R.id.hangban})
    public void onClick(View view) {

        // The intent is built for every click but is only started by the three category branches.
        // The back button just finishes the activity.
        Intent intent = new Intent(MessageCenter.this , MessageListActivity.class);
        switch (view.getId()) {
            case R.id.gonggao:
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            case R.id.im_title_back:
                finish();
                break;
            case R.id.kepiao:
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.hangban:
                intent.putExtra("type",0);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //http请求列表数据
    public void queryHttp(){
        try{
            String devicetoken = SharedPrefUtils.getString(this, "DeviceToken", null);
            String url = GlobalConstants.QUERYMSGLIST;
            // The stored DeviceToken goes in a header, and the URL is also the request tag.
            OkHttpUtils.get().url(url).addHeader("DeviceToken",devicetoken).tag(url).build().execute(new BeanCallBack<MessageHttpBean>() {
                @Override
                public void onError(Call call, Exception e) {
                    String errorMessage = e.getMessage();
                    // A failed request still refreshes the icons from whatever the database
                    // already holds.
                    queryDatabase();
                }

                @Override
                public void onResponse(MessageHttpBean response) {
                    //请求更新数据
                    MessageDataManager.createMessageHttpBean(MessageCenter.this, response);

                    //查询数据库
                    queryDatabase();
                }
            });
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
