package zhx.application.bean.serviceproviders;

/**
 * 服务商接口的通用结果：resultCode 为 "0" 时成功
 */
public class PhoneCodeResponse {

    private String resultCode;
    private String resultMsg;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
