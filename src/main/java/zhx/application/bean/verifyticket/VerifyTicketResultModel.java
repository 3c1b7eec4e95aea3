package zhx.application.bean.verifyticket;

import java.io.Serializable;

/**
 * 机票查验结果
 */
public class VerifyTicketResultModel implements Serializable {
    private boolean verifyResult;// 查验是否通过
    private String title;// 未通过时的标题（html）
    private String content;// 未通过时的说明（html）
    private String passengerName;// 旅客姓名
    private String eletktseq;// 电子客票号
    private String carbin;// 舱位
    private double ticketPrice;// 票价
    private double delFound;// 民航发展基金
    private double fuelSurcharge;// 燃油附加费
    private double otherTax;// 其他税费
    private double insurance;// 保险费
    private double totalPrice;// 合计

    public boolean isVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(boolean verifyResult) {
        this.verifyResult = verifyResult;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getEletktseq() {
        return eletktseq;
    }

    public void setEletktseq(String eletktseq) {
        this.eletktseq = eletktseq;
    }

    public String getCarbin() {
        return carbin;
    }

    public void setCarbin(String carbin) {
        this.carbin = carbin;
    }

    public double getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(double ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public double getDelFound() {
        return delFound;
    }

    public void setDelFound(double delFound) {
        this.delFound = delFound;
    }

    public double getFuelSurcharge() {
        return fuelSurcharge;
    }

    public void setFuelSurcharge(double fuelSurcharge) {
        this.fuelSurcharge = fuelSurcharge;
    }

    public double getOtherTax() {
        return otherTax;
    }

    public void setOtherTax(double otherTax) {
        this.otherTax = otherTax;
    }

    public double getInsurance() {
        return insurance;
    }

    public void setInsurance(double insurance) {
        this.insurance = insurance;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
