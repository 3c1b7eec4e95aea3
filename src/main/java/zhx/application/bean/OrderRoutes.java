package zhx.application.bean;

import java.io.Serializable;

/*
 * 订单航空信息
 * */
public class OrderRoutes implements Serializable {
}
