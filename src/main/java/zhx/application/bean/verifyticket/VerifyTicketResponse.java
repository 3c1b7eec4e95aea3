/*
 * Serializable result of a ticket check: a response header, the ticket detail tree rooted at
 * EleDetailInfo, a pass or fail flag, and a title and content text pair.
 */
package zhx.application.bean.verifyticket;

import java.io.Serializable;

public class VerifyTicketResponse implements Serializable {
    private RespHeader respHeader;
    private EleDetailInfo eleDetailInfo;
    /**
     * A primitive boolean, so it reads false until setVerifyResult(true) is called, even when
     * nothing else in the response was filled in.
     */
    private boolean verifyResult;
    private String title;
    private String content;

    public RespHeader getRespHeader() {
        return respHeader;
    }

    public void setRespHeader(RespHeader respHeader) {
        this.respHeader = respHeader;
    }

    public EleDetailInfo getEleDetailInfo() {
        return eleDetailInfo;
    }

    public void setEleDetailInfo(EleDetailInfo eleDetailInfo) {
        this.eleDetailInfo = eleDetailInfo;
    }

    public boolean isVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(boolean verifyResult) {
        this.verifyResult = verifyResult;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
