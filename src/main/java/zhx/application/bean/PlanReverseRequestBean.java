/*
 * Holds the data of one request as a serializable object: a delivery block (PostInfo), a contact
 * block (ContactInfo), a list of passengers (PsgInfos), an insurance product id and an insurance
 * selection string. The three nested static classes are plain holders reached only through the
 * outer getters and setters, so callers build each part, set it on the outer bean and read it back
 * the same way. No method here validates, trims or copies anything: each setter stores the
 * reference it is given and each getter returns it unchanged, so unset fields stay null, or 0 for
 * the int fields.
 */
package zhx.application.bean;

import java.io.Serializable;
import java.util.List;

public class PlanReverseRequestBean implements Serializable {
    /**
     * Delivery details; null until setPostInfo is called, since nothing in this class fills it in.
     */
    private PostInfo postInfo;
    private ContactInfo contactInfo;
    /**
     * One entry per passenger; the list is stored as passed, so later changes to the caller's list
     * show through getPsgInfos, and an empty or null list is kept as is.
     */
    private List<PsgInfos> psgInfos;
    private String insuranceProductId;//保险id
    /**
     * Kept as an opaque string; nothing in this class parses it or checks its format.
     */
    private String conditionStr;//保险选择参数


    /**
     * Returns the same PostInfo instance that was set, so edits made through it change this
     * request.
     */
    public PostInfo getPostInfo() {
        return postInfo;
    }

    public void setPostInfo(PostInfo postInfo) {
        this.postInfo = postInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setPsgInfos(List<PsgInfos> psgInfos) {
        this.psgInfos = psgInfos;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<PsgInfos> getPsgInfos() {
        return psgInfos;
    }

    /**
     * Per-passenger identity, document, contact and US address fields, all held as strings with no
     * parsing, so dates such as birthday and expirydate keep whatever format the caller set.
     */
    public static class PsgInfos {
        private String bankCode;//银行卡
        private String birthday;//出生日
        private String expirydate;//证件有效期
        private String gender;//性别
        private String givenname_EN;//名(英)
        private String givenname_ZH;//名(汉)
        private String idNum;//证件号
        private String idtype;//证件类型
        private String issure;//证件签发地
        private String nationality;//证件所属国
        private String ppid;//常旅客会员卡号
        private String psgMobile;//乘机人手机号
        private String surname_EN;//姓(英)
        private String surname_ZH;
        /**
         * Stored separately from idtype; this class neither links the two nor checks one against
         * the other.
         */
        private String cardtype;

        private String ffpid; // 机场会员id

        /**
         * US address parts, kept as four independent strings; a passenger without them simply
         * leaves all four null.
         */
        private String usacity;
        private String usastate;
        private String usastreet;
        private String usapostcode;

        public void setUsacity(String usacity) {
            this.usacity = usacity;
        }

        public String getUsacity() {
            return usacity;
        }


        public void setUsapostcode(String usapostcode) {
            this.usapostcode = usapostcode;
        }

        public String getUsapostcode() {
            return usapostcode;
        }


        public void setUsastate(String usastate) {
            this.usastate = usastate;
        }

        public String getUsastate() {
            return usastate;
        }


        public void setUsastreet(String usastreet) {
            this.usastreet = usastreet;
        }

        public String getUsastreet() {
            return usastreet;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setExpirydate(String expirydate) {
            this.expirydate = expirydate;
        }

        public String getExpirydate() {
            return expirydate;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGender() {
            return gender;
        }

        public void setGivenname_EN(String givenname_EN) {
            this.givenname_EN = givenname_EN;
        }

        public String getGivenname_EN() {
            return givenname_EN;
        }

        public void setGivenname_ZH(String givenname_ZH) {
            this.givenname_ZH = givenname_ZH;
        }

        public String getGivenname_ZH() {
            return givenname_ZH;
        }

        public void setIdNum(String idNum) {
            this.idNum = idNum;
        }

        public String getIdNum() {
            return idNum;
        }

        public void setIdtype(String idtype) {
            this.idtype = idtype;
        }

        public String getIdtype() {
            return idtype;
        }

        public void setIssure(String issure) {
            this.issure = issure;
        }

        public String getIssure() {
            return issure;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getNationality() {
            return nationality;
        }

        public void setPpid(String ppid) {
            this.ppid = ppid;
        }

        public String getPpid() {
            return ppid;
        }

        public void setPsgMobile(String psgMobile) {
            this.psgMobile = psgMobile;
        }

        public String getPsgMobile() {
            return psgMobile;
        }

        public void setSurname_EN(String surname_EN) {
            this.surname_EN = surname_EN;
        }

        public String getSurname_EN() {
            return surname_EN;
        }

        public void setSurname_ZH(String surname_ZH) {
            this.surname_ZH = surname_ZH;
        }

        public String getSurname_ZH() {
            return surname_ZH;
        }

        public String getCardtype() {
            return cardtype;
        }

        public void setCardtype(String cardtype) {
            this.cardtype = cardtype;
        }

        public String getFfpid() {
            return ffpid;
        }

        public void setFfpid(String ffpid) {
            this.ffpid = ffpid;
        }
    }

    /**
     * Contact person for the request: a name, four phone-type strings and an email, plus three int
     * fields that default to 0 when never set.
     */
    public static class ContactInfo {
        private String name;
        private String phone_one;
        private String email;
        private String telePhone;

        /**
         * Primitive ints, so an unset id, op_id or pageNumber reads as 0 rather than null and
         * cannot be told apart from an explicit 0.
         */
        private int id ;
        private int op_id;
        private int pageNumber ;
        /**
         * phone_one, phone_two and phone_thr are separate slots with no ordering or uniqueness
         * rule, so the same number may be stored in more than one.
         */
        private String phone_two ;
        private String phone_thr;

        public void setEmail(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }

        public void setPhone_one(String phone_one) {
            this.phone_one = phone_one;
        }

        public String getPhone_one() {
            return phone_one;
        }

        public String getPhone_two() {
            return phone_two;
        }

        public void setPhone_two(String phone_two) {
            this.phone_two = phone_two;
        }

        public String getPhone_thr() {
            return phone_thr;
        }

        public void setPhone_thr(String phone_thr) {
            this.phone_thr = phone_thr;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setOp_id(int op_id) {
            this.op_id = op_id;
        }

        public int getOp_id() {
            return op_id;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setTelePhone(String telePhone) {
            this.telePhone = telePhone;
        }

        public String getTelePhone() {
            return telePhone;
        }
    }

    /**
     * Delivery information for the request: type, code, pay, telephone, recipient and address,
     * each a string stored and returned unchanged.
     */
    public static class PostInfo {
        private String postType;
        private String postCode;
        private String postPay;
        private String postTel;
        private String postMan;
        private String address;

        public String getPostMan() {
            return postMan;
        }

        public void setPostMan(String postMan) {
            this.postMan = postMan;
        }

        public String getPostTel() {
            return postTel;
        }

        public void setPostTel(String postTel) {
            this.postTel = postTel;
        }

        public String getPostCode() {
            return postCode;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public String getPostPay() {
            return postPay;
        }

        public void setPostPay(String postPay) {
            this.postPay = postPay;
        }

        public String getPostType() {
            return postType;
        }

        public void setPostType(String postType) {
            this.postType = postType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * Pairs with conditionStr; neither getter falls back to a default, so both return null until
     * set.
     */
    public String getInsuranceProductId() {
        return insuranceProductId;
    }

    public void setInsuranceProductId(String insuranceProductId) {
        this.insuranceProductId = insuranceProductId;
    }

    public void setConditionStr(String conditionStr) {
        this.conditionStr = conditionStr;
    }

    public String getConditionStr() {
        return conditionStr;
    }
}
