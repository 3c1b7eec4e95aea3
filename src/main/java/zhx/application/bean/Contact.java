package zhx.application.bean;

import java.io.Serializable;

/**
 * 常用联系人
 */
public class Contact implements Serializable {
    private int id;
    private String name;
    private String telePhone;
    private String email;
    private String phone_one;
    private String updateTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone_one() {
        return phone_one;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
