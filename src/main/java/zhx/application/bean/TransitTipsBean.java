/*
 * Carries transit stop and time details for an outbound leg and, optionally, a return leg,
 * together with a type string. The five-argument constructor fills both legs, while the
 * three-argument one fills only the outbound leg and leaves both return fields null. All fields
 * can still be changed through the setters.
 */
package zhx.application.bean;

import java.io.Serializable;

public class TransitTipsBean implements Serializable {
    private String towardTransitTime;
    private String returnTransitTime;
    private String towardTransitStation;
    private String returnTransitStation;
    private String tipsType;

    /**
     * For each leg the arguments come station first, then time, which is the reverse of the field
     * declaration order; swapping them compiles silently because all are strings.
     */
    public TransitTipsBean(String towardTransitStation,String towardTransitTime,String returnTransitStation,String returnTransitTime,String tipsType){
        this.towardTransitTime = towardTransitTime;
        this.towardTransitStation = towardTransitStation;
        this.returnTransitStation = returnTransitStation;
        this.returnTransitTime = returnTransitTime;
        this.tipsType = tipsType;
    }
    /**
     * Leaves the return leg unset, so getReturnTransitStation and getReturnTransitTime return null
     * unless their setters are called later.
     */
    public TransitTipsBean(String towardTransitStation,String towardTransitTime,String tipsType){
        this.towardTransitTime = towardTransitTime;
        this.towardTransitStation = towardTransitStation;
        this.tipsType= tipsType;
    }

    public String getTowardTransitTime() {
        return towardTransitTime;
    }

    public void setTowardTransitTime(String towardTransitTime) {
        this.towardTransitTime = towardTransitTime;
    }

    public String getReturnTransitTime() {
        return returnTransitTime;
    }

    public void setReturnTransitTime(String returnTransitTime) {
        this.returnTransitTime = returnTransitTime;
    }

    public String getTowardTransitStation() {
        return towardTransitStation;
    }

    public void setTowardTransitStation(String towardTransitStation) {
        this.towardTransitStation = towardTransitStation;
    }

    public String getReturnTransitStation() {
        return returnTransitStation;
    }

    public void setReturnTransitStation(String returnTransitStation) {
        this.returnTransitStation = returnTransitStation;
    }

    public String getTipsType() {
        return tipsType;
    }

    public void setTipsType(String tipsType) {
        this.tipsType = tipsType;
    }
}
