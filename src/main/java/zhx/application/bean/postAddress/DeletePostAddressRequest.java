package zhx.application.bean.postAddress;

/**
 * 删除邮寄地址请求
 */
public class DeletePostAddressRequest {
    private int id;
    private String lastUpdateTime;

    public DeletePostAddressRequest(int id, String lastUpdateTime) {
        this.id = id;
        this.lastUpdateTime = lastUpdateTime;
    }
}
