package zhx.application.bean;

import java.util.List;

/**
 * 消息列表查询结果
 */
public class MessageHttpBean {
    private List<ImeTripMessage> messages;

    public List<ImeTripMessage> getMessages() {
        return messages;
    }
}
