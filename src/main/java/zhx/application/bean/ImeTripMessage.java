package zhx.application.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 消息表：msgType 0 航班动态（按user_key），1 客票服务（按用户名），2 服务公告（所有人）
 */
@DatabaseTable(tableName = "ime_trip_message")
public class ImeTripMessage {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String msgId;
    @DatabaseField
    private String msgType;
    @DatabaseField
    private int isRead;
    @DatabaseField
    private String owner;
    @DatabaseField
    private String title;
    @DatabaseField
    private String content;
    @DatabaseField
    private String time;

    public int getId() {
        return id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
