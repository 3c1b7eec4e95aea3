package zhx.application.bean;

/**
 * 服务端错误应答：{"code": "...", "message": "..."}
 */
public class ErrorMessage {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
