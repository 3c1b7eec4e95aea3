// Stand-in for the Getui push SDK's GTTransmitMessage (see com.igexin.sdk.PushManager).
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTPushMessage {
    private String messageId;
    private byte[] payload;

    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }
    public byte[] getPayload() { return payload; }
    public void setPayload(byte[] payload) { this.payload = payload; }
}
