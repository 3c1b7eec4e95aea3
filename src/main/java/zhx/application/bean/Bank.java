package zhx.application.bean;

public class Bank {
    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
