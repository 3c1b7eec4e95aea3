/*
 * Collects one traveller's details in a single Serializable object: an int id, an account, Chinese
 * and English surname and given name, identity document type and number, bank code, nationality,
 * an int gender, birthday and contact. It also holds lists of TravelerIdCard and
 * RequestTravelerFfp records. The constructor fills every field at once, and getters and setters
 * then read or replace single fields. Both lists are stored by reference, so later changes a
 * caller makes to them show through this object.
 */
package zhx.application.bean.passenger;

import java.io.Serializable;
import java.util.ArrayList;

public class AddPassengerRequest implements Serializable {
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
    /**
     * Extra identity documents. Each TravelerIdCard carries its own travelerId, and nothing here
     * checks that it matches this object's id.
     */
    private ArrayList<TravelerIdCard> travelerIdCards;
    private ArrayList<RequestTravelerFfp> travelerFfps;
    public int getId() {
        return id;
    }
    /**
     * Takes fifteen arguments in the same order as the fields are declared. The id and gender are
     * primitive ints and cannot be null, while any String or list argument may be null and is kept
     * as it is.
     */
    public AddPassengerRequest(int id,String account, String surnameZh, String givennameZh, String surnameEn, String givennameEn, String idType, String idNumber, String bankCode, String nationality, int gender, String birthday, String contact, ArrayList<TravelerIdCard> travelerIdCards,ArrayList<RequestTravelerFfp> travelerFfps) {
        this.id=id;
        this.travelerFfps=travelerFfps;
        this.account = account;
        this.surnameZh = surnameZh;
        this.givennameZh = givennameZh;
        this.surnameEn = surnameEn;
        this.givennameEn = givennameEn;
        this.idType = idType;
        this.idNumber = idNumber;
        this.bankCode = bankCode;
        this.nationality = nationality;
        this.gender = gender;
        // The birthday parameter is stored in the field named birthDay, but the accessors are
        // getBirthday and setBirthday. Code that reads fields directly sees a different name from
        // code that goes through the accessors.
        this.birthDay = birthday;
        this.contact = contact;
        this.travelerIdCards = travelerIdCards;
    }
    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<RequestTravelerFfp> getTravelerFfps() {
        return travelerFfps;
    }

    public void setTravelerFfps(ArrayList<RequestTravelerFfp> travelerFfps) {
        this.travelerFfps = travelerFfps;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    /**
     * Gender is a bare int. No range or set of allowed values is enforced here, so any int is
     * accepted.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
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
}
