/*
 * Reacts to push notifications. An arriving message only posts a MESSAGEEVENT through EventBus. A
 * clicked notification first downloads the message list again, and only after a successful
 * download does showMsgDetail parse the notification's extra parameters and open the matching
 * screen. Ticket-service and announcement notifications open MessageDetailActivity with a built
 * URL, and any other title opens the flight detail screen. Each branch also marks the stored
 * message as read.
 */
package zhx.application.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;
import com.norsabex.android.msky.push.UMPushMessage;
import com.norsabex.android.msky.push.UMPushMessageReceiver;
import com.zhy.http.okhttp.OkHttpUtils;

import java.sql.SQLException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.activity.MessageDetailActivity;
import zhx.application.bean.ImeTripMessage;
import zhx.application.bean.MessageHttpBean;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.eventbus.EventCenter;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.umesdk.FlightDetailActivityMine;
import zhx.application.util.MessageDataManager;
import zhx.application.util.SharedPrefUtils;

/**
 * 接收推送消息; 点击通知后先刷新消息列表, 再标记该消息已读并跳转到对应详情页
 */

public class TravelSkyPushReceiver extends UMPushMessageReceiver {
    /**
     * Bundle keys for the flight detail screen's extras. showMsgDetail fills the app id, key, user
     * id, flight date, flight number and language flag.
     */
    public static final String AIRPORT_CODE = "airport_code";
    public static final String APP_ID = "app_id";
    public static final String APP_KEY = "app_key";
    public static final String L_ZH = "l_zh";
    public static final String THIRD_USER_ID = "third_user_id";
    public static final String DEP_CODE = "dep_code";
    public static final String DES_CODE = "des_code";
    public static final String F_DATE = "flight_date";
    public static final String F_NUM = "flight_num";

    @Override
    protected void onMessageReceived(Context context, UMPushMessage msg) {
        //消息到达
        LogUtils.d("消息到达: " + msg.getExtraParams().toString());
        // The receiver instance itself is the event payload, so subscribers get only the
        // MESSAGEEVENT code and this object, not the message contents.
        EventBus.getDefault().post(new EventCenter<>(GlobalConstants.MESSAGEEVENT, this));

    }

    @Override
    protected void onNotificationClicked(Context context, UMPushMessage msg) {
        //消息被点击
        LogUtils.d("消息点击: " + msg.getExtraParams().toString());

        queryHttp(context, msg);
    }

    public void queryHttp(final Context context, final UMPushMessage payload) {
        String token = SharedPrefUtils.getString(context, "DeviceToken", null);
        String url = GlobalConstants.QUERYMSGLIST;
        // The detail screen opens only from onResponse, so a failed request leaves the click with
        // no navigation. onError discards the exception.
        OkHttpUtils.get().url(url).addHeader("DeviceToken", token).build().execute(new BeanCallBack<MessageHttpBean>() {
            @Override
            public void onError(Call call, Exception e) {
               e.getMessage();
            }

            @Override
            public void onResponse(MessageHttpBean response) {
                MessageDataManager.createMessageHttpBean(context, response);
                showMsgDetail(context, payload);
            }
        });
    }

    private void showMsgDetail(Context context, UMPushMessage payload) {
        // If the extras are not valid JSON, extraParams stays null. The getString call in
        // whichever branch runs then throws NullPointerException, which that branch catches and
        // only prints.
        JSONObject extraParams = null;
        try {
            extraParams = new JSONObject(payload.getExtraParams().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The branch is chosen by exact title match, and any title other than the two checked here
        // falls to the flight detail branch.
        if (payload.getTitle().equals("客票服务")) {
            try {
                String pm = extraParams.getString("pm");
                // The pm field holds JSON with escaped characters. The regex matches one backslash
                // and replaceAll removes every one, so {\"orderNo\":\"A1\"} becomes
                // {"orderNo":"A1"} and parses as an object.
                pm = pm.replaceAll("\\\\", "");
                JSONObject pmObject = new JSONObject(pm);
                String orderNo = pmObject.getString("orderNo");
                //标记消息已读
                ImeTripMessage msg = ImeTripMessageDao.getInstance(context).queryByMsgId(payload.getMsgId());
                msg.setIsRead(1);
                ImeTripMessageDao.getInstance(context).getImeTripMessageDao().update(msg);

                // Example: orderNo A1 appends ?deviceToken=<device token>&accessToken=<access
                // token>&serviceType=orderDetail&arg0=A1 to H5_Login. A missing preference appears
                // as the text null.
                String param = "deviceToken=" + SharedPrefUtils.getString(context, "DeviceToken", null) + "&accessToken=" + SharedPrefUtils.getString(context, "AccessToken", null) + "&serviceType=orderDetail&arg0=" + orderNo;
                String url = GlobalConstants.H5_Login + "?" + param;
                Intent intent = new Intent(context, MessageDetailActivity.class);
                // NEW_TASK is needed because this context may not be an Activity, and Android
                // refuses to start an activity from a non-Activity context without it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                context.startActivity(intent);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (SQLException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        } else if (payload.getTitle().equals("服务公告")) {
            try {
                String pm = extraParams.getString("pm");
                pm = pm.replaceAll("\\\\", "");
                JSONObject pmObject = new JSONObject(pm);
                String announcementId = pmObject.getString("announcementId");
                //标记消息已读
                ImeTripMessage msg = ImeTripMessageDao.getInstance(context).queryByMsgId(payload.getMsgId());
                msg.setIsRead(1);
                ImeTripMessageDao.getInstance(context).getImeTripMessageDao().update(msg);

                //重构URL
                String helpCenterUrl = null;
                String token = SharedPrefUtils.getString(context, "DeviceToken", null);
                String param = "announcementId=" + announcementId;
                // Example: announcementId 42 gives HELP_CENTER_DETAIL followed by
                // ?announcementId=42. Unlike the ticket branch, no tokens are added.
                helpCenterUrl = GlobalConstants.HELP_CENTER_DETAIL + "?" + param;
                Intent intent = new Intent(context, MessageDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", helpCenterUrl);
                context.startActivity(intent);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (SQLException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        } else {
            //跳转详情页
            try {
                String pm = extraParams.getString("pm");
                pm = pm.replaceAll("\\\\", "");
                JSONObject pmObject = new JSONObject(pm);
                // getString throws JSONException if any of these four keys is missing, so all four
                // must be present or nothing opens.
                String flightNum = pmObject.getString("flightNo");
                String flight_date = pmObject.getString("flightDate");
                String depcode = pmObject.getString("deptCode");
                String descode = pmObject.getString("destCode");

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(context, FlightDetailActivityMine.class);
                String token = SharedPrefUtils.getString(context, "DeviceToken", null);
                bundle.putString(APP_ID, "YOUR_UME_APP_ID");
                bundle.putString(APP_KEY, "YOUR_UME_APP_KEY");
                bundle.putString(THIRD_USER_ID, token);

                bundle.putString(F_DATE, flight_date);
                bundle.putString(F_NUM, flightNum);
                bundle.putInt(L_ZH, 0);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                //标记消息已读
                ImeTripMessage msg = ImeTripMessageDao.getInstance(context).queryByMsgId(payload.getMsgId());
                msg.setIsRead(1);
                ImeTripMessageDao.getInstance(context).getImeTripMessageDao().update(msg);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (SQLException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

    }
}
