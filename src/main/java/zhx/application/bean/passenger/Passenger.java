package zhx.application.bean.passenger;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 乘机人
 */
public class Passenger implements Serializable {
    private int id;
    private String account;
    private String surnameZh;
    private String givennameZh;
    private String surnameEn;
    private String givennameEn;
    private String idType;
    private String idNumber;
    private String bankCode;
    private String nationality;
    private int gender;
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

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public String getSurnameZh() {
        return surnameZh;
    }

    public void setSurnameZh(String surnameZh) {
        this.surnameZh = surnameZh;
    }

    public String getGivennameZh() {
        return givennameZh;
    }

    public void setGivennameZh(String givennameZh) {
        this.givennameZh = givennameZh;
    }

    public String getSurnameEn() {
        return surnameEn;
    }

    public void setSurnameEn(String surnameEn) {
        this.surnameEn = surnameEn;
    }

    public String getGivennameEn() {
        return givennameEn;
    }

    public void setGivennameEn(String givennameEn) {
        this.givennameEn = givennameEn;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthDay;
    }

    public void setBirthday(String birthday) {
        this.birthDay = birthday;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public ArrayList<TravelerIdCard> getTravelerIdCards() {
        return travelerIdCards;
    }

    public void setTravelerIdCards(ArrayList<TravelerIdCard> travelerIdCards) {
        this.travelerIdCards = travelerIdCards;
    }

    public ArrayList<TravelerFfp> getTravelerFfps() {
        return travelerFfps;
    }

    public void setTravelerFfps(ArrayList<TravelerFfp> travelerFfps) {
        this.travelerFfps = travelerFfps;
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
