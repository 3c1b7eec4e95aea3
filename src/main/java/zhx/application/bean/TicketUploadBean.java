package zhx.application.bean;

/**
 * 值机/取消值机记录上传
 */
public class TicketUploadBean {
    private String ticketNo;
    private String couponNo;
    /** 1 值机，0 取消值机 */
    private String opType;

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }
}
