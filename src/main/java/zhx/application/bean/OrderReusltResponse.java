/*
 * Carries the result of creating an order: a success flag with an error message, the order numbers
 * and ticket order ID, the user ID, a ticket time limit and a list of per-flight results. It also
 * carries payType and reqData for the payment step. It implements Serializable so it can be passed
 * whole as one object, and the nested FlightOrderResults is Serializable too.
 */
package zhx.application.bean;

import java.io.Serializable;
import java.util.List;

// 订单创建返回结果
public class OrderReusltResponse implements Serializable {

    private String errorMessage;
    private boolean success;
    private String airline;
    private String orderNoLocal;
    private String airlineOrderNo;
    private String ticketOrderId;
    private String userId;
    private String ticketTimeLimit;
    /**
     * Null until setFlightOrderResults is called; nothing here creates an empty list.
     */
    private List<FlightOrderResults> flightOrderResults;
    // 支付请求：交给 PayActivity 的 payType 与 reqData
    private String payType;
    /**
     * payType and reqData have getters but no setters, so this class's own methods can read them
     * but never assign them.
     */
    private String reqData;

    public String getPayType(){
        return this.payType;
    }
    public String getReqData(){
        return this.reqData;
    }

    public void setErrorMessage(String errorMessage){
        this.errorMessage = errorMessage;
    }
    public String getErrorMessage(){
        return this.errorMessage;
    }
    public void setSuccess(boolean success){
        this.success = success;
    }
    /**
     * Returns false when the flag was never set, since the field is a primitive boolean.
     */
    public boolean getSuccess(){
        return this.success;
    }
    public void setFlightOrderResults(List<FlightOrderResults> flightOrderResults){
        this.flightOrderResults = flightOrderResults;
    }
    public List<FlightOrderResults> getFlightOrderResults(){
        return this.flightOrderResults;
    }
    public void setTicketOrderId(String ticketOrderId){
        this.ticketOrderId = ticketOrderId;
    }
    public String getTicketOrderId(){
        return this.ticketOrderId;
    }
    public void setAirline(String airline){
        this.airline = airline;
    }
    public String getAirline(){
        return this.airline;
    }
    public void setOrderNoLocal(String orderNoLocal){
        this.orderNoLocal = orderNoLocal;
    }
    public String getOrderNoLocal(){
        return this.orderNoLocal;
    }
    public void setAirlineOrderNo(String airlineOrderNo){
        this.airlineOrderNo = airlineOrderNo;
    }
    public String getAirlineOrderNo(){
        return this.airlineOrderNo;
    }
    public void setUserId(String userId){
        this.userId = userId;
    }
    public String getUserId(){
        return this.userId;
    }
    public void setTicketTimeLimit(String ticketTimeLimit){
        this.ticketTimeLimit = ticketTimeLimit;
    }
    public String getTicketTimeLimit(){
        return this.ticketTimeLimit;
    }


    /**
     * A non-static inner class: each instance holds a reference to an enclosing
     * OrderReusltResponse, must be created through one, and serializing it also serializes that
     * enclosing object.
     */
    public class FlightOrderResults implements Serializable {
        private String depCity;
        private String flightNo;
        /**
         * The amount is kept as a String, so any arithmetic on it needs parsing first.
         */
        private String totalPay;
        private String arrCity;
        private String date;

        public void setArrCity(String arrCity){
            this.arrCity = arrCity;
        }
        public String getArrCity(){
            return this.arrCity;
        }
        public void setDate(String date){
            this.date = date;
        }
        public String getDate(){
            return this.date;
        }
        public void setDepCity(String depCity){
            this.depCity = depCity;
        }
        public String getDepCity(){
            return this.depCity;
        }
        public void setFlightNo(String flightNo){
            this.flightNo = flightNo;
        }
        public String getFlightNo(){
            return this.flightNo;
        }
        public void setTotalPay(String totalPay){
            this.totalPay = totalPay;
        }
        public String getTotalPay(){
            return this.totalPay;
        }

    }
}
