package zhx.application.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import zhx.application.bean.ImeTripMessage;
import zhx.application.db.DatabaseHelper;

/**
 * 消息表的读写（ORMLite）
 */
public class ImeTripMessageDao {
    private static ImeTripMessageDao instance;
    private Dao<ImeTripMessage, Integer> imeTripMessageDao;

    private ImeTripMessageDao(Context context) {
        try {
            imeTripMessageDao = DatabaseHelper.getHelper(context.getApplicationContext()).getDao(ImeTripMessage.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public static synchronized ImeTripMessageDao getInstance(Context context) {
        if (instance == null) {
            instance = new ImeTripMessageDao(context);
        }
        return instance;
    }

    public Dao<ImeTripMessage, Integer> getImeTripMessageDao() {
        return imeTripMessageDao;
    }

    /**
     * @param msgType 消息类型
     * @param isRead  是否已读
     * @param owner   所属（user_key 或用户名），null 不限
     */
    public List<ImeTripMessage> queryImeTripMessageList(String msgType, String isRead, String owner) {
        try {
            QueryBuilder<ImeTripMessage, Integer> qb = imeTripMessageDao.queryBuilder();
            Where<ImeTripMessage, Integer> where = qb.where().eq("msgType", msgType).and().eq("isRead", Integer.parseInt(isRead));
            if (owner != null) {
                where.and().eq("owner", owner);
            }
            return qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * 某类的全部消息（已读、未读），新的在前
     * @param owner 所属（user_key 或用户名），null 不限
     */
    public List<ImeTripMessage> queryImeTripMessageList(String msgType, String owner) {
        try {
            QueryBuilder<ImeTripMessage, Integer> qb = imeTripMessageDao.queryBuilder();
            Where<ImeTripMessage, Integer> where = qb.where().eq("msgType", msgType);
            if (owner != null) {
                where.and().eq("owner", owner);
            }
            return qb.orderBy("time", false).orderBy("id", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public ImeTripMessage queryByMsgId(String msgId) {
        try {
            return imeTripMessageDao.queryBuilder().where().eq("msgId", msgId).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void save(ImeTripMessage message) {
        try {
            ImeTripMessage old = message.getMsgId() == null ? null : queryByMsgId(message.getMsgId());
            if (old == null) {
                imeTripMessageDao.create(message);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
