/*
 * Holds depart and arrive city codes plus two flags for a ticket query; the values are fixed at
 * construction because the class exposes only getters.
 */
package zhx.application.bean.airtickets;

import java.io.Serializable;

/**
 * 机票
 * 查询A无返回
 */

public class TicketQryModel implements Serializable{

    private String departCityCode;
    private String arriveCityCode;
    private boolean isTicketLowerPrice;
    private boolean isGo;

    /**
     * The boolean arguments are positional, so swapping isTicketLowerPrice and isGo still compiles
     * but flips their meaning.
     */
    public TicketQryModel(String departCityCode,String arriveCityCode,boolean isTicketLowerPrice,boolean isGo){
        this.departCityCode = departCityCode;
        this.arriveCityCode = arriveCityCode;
        this.isTicketLowerPrice = isTicketLowerPrice;
        this.isGo = isGo;
    }

    public String getDepartCityCode() {
        return departCityCode;
    }

    public String getArriveCityCode() {
        return arriveCityCode;
    }

    public boolean isTicketLowerPrice() {
        return isTicketLowerPrice;
    }

    public boolean isGo() {
        return isGo;
    }
}
