/*
 * Serializable input for a ticket check, carrying the electronic ticket number, the passenger name
 * and a captcha token.
 */
package zhx.application.bean.verifyticket;

import java.io.Serializable;

public class VerifyTicketRequest implements Serializable {
    private String eleTktNo;
    private String passengerName;
    private String captchaToken;

    public VerifyTicketRequest(){

    }

    /**
     * Arguments come in the order name, ticket number, token, unlike the field order, so swapping
     * the two String values still compiles.
     */
    public VerifyTicketRequest(String passengerName, String eleTktNo, String captchaToken) {
        this.passengerName = passengerName;
        this.eleTktNo = eleTktNo;
        this.captchaToken = captchaToken;
    }

    public String getEleTktNo() {
        return eleTktNo;
    }

    public void setEleTktNo(String eleTktNo) {
        this.eleTktNo = eleTktNo;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }
}
