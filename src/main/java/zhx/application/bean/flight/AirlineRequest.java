package zhx.application.bean.flight;

/**
 * 可售航空公司查询
 */
public class AirlineRequest {

    private String flag;

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
