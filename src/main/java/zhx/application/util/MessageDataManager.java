package zhx.application.util;

import android.content.Context;

import zhx.application.bean.ImeTripMessage;
import zhx.application.bean.MessageHttpBean;
import zhx.application.db.dao.ImeTripMessageDao;

/**
 * 把查询到的消息存入本地消息表
 */
public class MessageDataManager {
    public static void createMessageHttpBean(Context context, MessageHttpBean bean) {
        if (bean == null || bean.getMessages() == null) {
            return;
        }
        ImeTripMessageDao dao = ImeTripMessageDao.getInstance(context);
        for (ImeTripMessage message : bean.getMessages()) {
            dao.save(message);
        }
    }
}
