package zhx.application.bean.contact;

/**
 * 新增/修改常用联系人请求
 */
public class AddContactRequest {
    private int id;
    private String name;
    private String telePhone;
    private String email;
    private String address;
    private String phone_one;
    private String lastUpdateTime;
    private String remark;

    public AddContactRequest(int id, String name, String telePhone, String email, String address, String phone_one, String lastUpdateTime, String remark) {
        this.id = id;
        this.name = name;
        this.telePhone = telePhone;
        this.email = email;
        this.address = address;
        this.phone_one = phone_one;
        this.lastUpdateTime = lastUpdateTime;
        this.remark = remark;
    }
}
