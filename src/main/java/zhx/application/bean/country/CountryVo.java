/*
 * Carries one nationality record as eight string fields with plain getters and setters and no
 * checks. Because it is Serializable, it can travel whole inside the lists of CountryInfo and
 * SortCountry, which are also Serializable.
 */
package zhx.application.bean.country;

import java.io.Serializable;

public class CountryVo implements Serializable {
    private String nationalityType;
    private String nationalityName;
    private String nationalityCode;
    private String languageType;
    private String shortSpelling;
    private String fullSpelling;
    /**
     * The field and its accessors are spelled ifVaild, so any name-based mapping of this bean has
     * to use that exact spelling.
     */
    private String ifVaild;
    /**
     * Stored as text, not a number, so any comparison done on the raw value is by characters. For
     * example, "10" sorts before "9".
     */
    private String sortAsc;

    public String getSortAsc() {
        return sortAsc;
    }

    public void setSortAsc(String sortAsc) {
        this.sortAsc = sortAsc;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public String getNationalityName() {
        return nationalityName;
    }

    public void setNationalityName(String nationalityName) {
        this.nationalityName = nationalityName;
    }

    public String getFullSpelling() {
        return fullSpelling;
    }

    public void setFullSpelling(String fullSpelling) {
        this.fullSpelling = fullSpelling;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public String getNationalityType() {
        return nationalityType;
    }

    public void setNationalityType(String nationalityType) {
        this.nationalityType = nationalityType;
    }

    public String getIfVaild() {
        return ifVaild;
    }

    public void setIfVaild(String ifVaild) {
        this.ifVaild = ifVaild;
    }

    public String getShortSpelling() {
        return shortSpelling;
    }

    public void setShortSpelling(String shortSpelling) {
        this.shortSpelling = shortSpelling;
    }
}
