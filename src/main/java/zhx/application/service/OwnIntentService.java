/*
 * Receives push SDK callbacks but acts only on pass-through data messages. For each message whose
 * id starts with "GT", the payload is decoded as text and parsed into a PushBean tagged with that
 * message id. The bean then goes to CommonRequestUtils.queryHttp, which refreshes the message list
 * and shows a dialog. Every other callback is left empty.
 */
package zhx.application.service;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import zhx.application.bean.PushBean;
import zhx.application.network.okhttp.CommonRequestUtils;
import zhx.application.util.JsonUtil;

public class OwnIntentService extends GTIntentService {


    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    /**
     * 接收透传消息, 解析其 json 消息体后刷新消息列表
     *
     * @param context  上下文
     * @param msg 接受到的透传消息
     */
    @Override
    public void onReceiveMessageData(final Context context, GTTransmitMessage msg) {
        if (msg != null) {
            if(msg.getMessageId().startsWith("GT")){
                byte[] payload = msg.getPayload();
                // The bytes are decoded with the platform default charset, so the payload must use
                // that encoding to deserialize correctly.
                String data = new String(payload);
                PushBean bean = JsonUtil.deserialize(data, PushBean.class);
                bean.setMessageId(msg.getMessageId());
                CommonRequestUtils.queryHttp(context, bean);
            }
        }
    }


    @Override
    public void onReceiveClientId(Context context, String clientId) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage notificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage notificationMessage) {

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage commandMessage) {

    }

}
