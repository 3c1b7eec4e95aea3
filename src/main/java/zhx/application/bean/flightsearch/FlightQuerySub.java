package zhx.application.bean.flightsearch;

/**
 * 机票查询的一个行程
 */
public class FlightQuerySub {
}
