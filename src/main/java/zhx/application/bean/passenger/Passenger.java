package zhx.application.bean.passenger;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 乘机人
 */
public class Passenger implements Serializable {
    private int id;
    private String surnameZh;
    private String givennameZh;
    private String surnameEn;
    private String givennameEn;
    private String idType;
    private String idNumber;
    private String bankCode;
    private String nationality;
    private String birthDay;
    private String contact;
    private ArrayList<TravelerIdCard> travelerIdCards;
    private ArrayList<TravelerFfp> travelerFfps;
    /** 姓的拼音首字母，本地排序用 */
    private transient String namePinyi;
    /** 本地勾选状态 */
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getSurnameZh() {
        return surnameZh;
    }

    public String getGivennameZh() {
        return givennameZh;
    }

    public String getSurnameEn() {
        return surnameEn;
    }

    public String getGivennameEn() {
        return givennameEn;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getNationality() {
        return nationality;
    }

    public String getBirthday() {
        return birthDay;
    }

    public String getContact() {
        return contact;
    }

    public ArrayList<TravelerIdCard> getTravelerIdCards() {
        return travelerIdCards;
    }

    public ArrayList<TravelerFfp> getTravelerFfps() {
        return travelerFfps;
    }

    public String getNamePinyi() {
        return namePinyi;
    }

    public void setNamePinyi(String namePinyi) {
        this.namePinyi = namePinyi;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
