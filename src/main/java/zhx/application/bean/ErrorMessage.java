package zhx.application.bean;

import com.google.gson.Gson;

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

    /**
     * 错误应答里服务端的提示（BeanCallBack 的 onError 以应答体为异常信息），没有时为 fallback
     */
    public static String of(Exception e, String fallback) {
        try {
            String message = new Gson().fromJson(e.getMessage(), ErrorMessage.class).getMessage();
            return message == null ? fallback : message;
        } catch (Exception ex) {
            return fallback;
        }
    }
}
