/*
 * Carries a service-provider list query of eighteen String fields: a range given by beginNum and
 * endNum, three sort fields, a set of filter fields, a city and province, and a name. Every field
 * starts null, and each has a setter; values are stored exactly as given, with no parsing,
 * defaults or checks between fields.
 */
package zhx.application.bean.serviceproviders;

public class ServiceListRequest {

    /**
     * Range bounds are kept as text, so "0" and "10" are stored as strings and no numeric order
     * between them is checked here.
     */
    private String beginNum;
    private String billType;
    private String businessHours;
    private String customerType;
    /**
     * defaultSort, evaluationSort and saleSort are three independent fields; nothing in this class
     * stops more than one from being set at the same time.
     */
    private String defaultSort;
    private String endNum;
    private String evaluationSort;
    /**
     * Fields that read like yes/no options, such as mutualSell, upgradeSupport and vipService, are
     * Strings rather than booleans, so an unset option is null, not false, and any text the caller
     * writes is kept unchanged.
     */
    private String mutualSell;
    private String paymentType;
    private String receiptType;
    private String saleSort;
    private String ticketType;
    private String type;
    private String upgradeSupport;
    private String vipService;

    /**
     * City and province are two independent Strings; the class does not check that the city lies
     * in the province.
     */
    private String city;
    private String province;

    /**
     * Set through setName.
     */
    private String name;

    public String getBeginNum() {
        return beginNum;
    }

    public void setBeginNum(String beginNum) {
        this.beginNum = beginNum;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getDefaultSort() {
        return defaultSort;
    }

    public void setDefaultSort(String defaultSort) {
        this.defaultSort = defaultSort;
    }

    public String getEndNum() {
        return endNum;
    }

    public void setEndNum(String endNum) {
        this.endNum = endNum;
    }

    public String getEvaluationSort() {
        return evaluationSort;
    }

    public void setEvaluationSort(String evaluationSort) {
        this.evaluationSort = evaluationSort;
    }

    public String getMutualSell() {
        return mutualSell;
    }

    public void setMutualSell(String mutualSell) {
        this.mutualSell = mutualSell;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public String getSaleSort() {
        return saleSort;
    }

    public void setSaleSort(String saleSort) {
        this.saleSort = saleSort;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpgradeSupport() {
        return upgradeSupport;
    }

    public void setUpgradeSupport(String upgradeSupport) {
        this.upgradeSupport = upgradeSupport;
    }

    public String getVipService() {
        return vipService;
    }

    public void setVipService(String vipService) {
        this.vipService = vipService;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

}
