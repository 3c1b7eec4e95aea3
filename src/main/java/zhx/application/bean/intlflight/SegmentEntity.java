package zhx.application.bean.intlflight;

import java.util.List;

/**
 * 国际航段：直飞一个航班，中转多个航班
 */
public class SegmentEntity {
    private int isDirect;
    private int canOrder;
    private List<FlightsEntity> flights;

    public int getIsDirect() {
        return isDirect;
    }

    public int getCanOrder() {
        return canOrder;
    }

    public List<FlightsEntity> getFlights() {
        return flights;
    }
}
