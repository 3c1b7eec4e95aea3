package zhx.application.bean.serviceproviders;

import java.io.Serializable;

/**
 * 服务商信息
 */
public class ServiceResponse implements Serializable {

    private String gpCode;
    private String name;
    private String general;
    private String businessHours;
    private String ticketType;
    private String type;
    private String address;
    private String ticketSellerTel;

    public String getGpCode() {
        return gpCode;
    }

    public String getName() {
        return name;
    }

    public String getGeneral() {
        return general;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getTicketSellerTel() {
        return ticketSellerTel;
    }
}
