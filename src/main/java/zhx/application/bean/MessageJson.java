/*
 * Holds a message with content, title, device token, message ID and a ttl number, plus a nested
 * ExtraParamsBean carrying jump value and type, a category and further values. It only stores data
 * through getters and setters; nothing here reads or acts on the jump fields.
 */
package zhx.application.bean;

public class MessageJson {

    private String content;
    private String title;
    private String deviceToken;
    /**
     * The message ID here is a String while the one in ExtraParamsBean is an int; the class does
     * not link or convert the two.
     */
    private String msgId;
    /**
     * Stays 0 when never set, since it is a primitive int.
     */
    private int ttl;
    /**
     * Null until setExtraParams is called, so callers must check before reading its fields.
     */
    private ExtraParamsBean extraParams;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getTtl() {
        return ttl;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public ExtraParamsBean getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(ExtraParamsBean extraParams) {
        this.extraParams = extraParams;
    }

    /**
     * Declared static, so it can be created on its own without an enclosing MessageJson instance.
     */
    public static class ExtraParamsBean {

        private String jumpValue;
        /**
         * A primitive int, so an unset jump type reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        private int jumpType;
        private String apsCategory;
        private int msgId;
        private String pm;

        public String getJumpValue() {
            return jumpValue;
        }

        public void setJumpValue(String jumpValue) {
            this.jumpValue = jumpValue;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getApsCategory() {
            return apsCategory;
        }

        public void setApsCategory(String apsCategory) {
            this.apsCategory = apsCategory;
        }

        public int getMsgId() {
            return msgId;
        }

        public void setMsgId(int msgId) {
            this.msgId = msgId;
        }

        public String getPm() {
            return pm;
        }

        public void setPm(String pm) {
            this.pm = pm;
        }
    }
}
