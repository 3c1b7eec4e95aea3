/*
 * Pairs a string key, ASC, with a list of CountryVo entries. It serves as one element of
 * CountryInfo's sorted list.
 */
package zhx.application.bean.country;

import java.io.Serializable;
import java.util.ArrayList;

public class SortCountry implements Serializable {
    private String ASC;
    private ArrayList<CountryVo> countries;

    public String getASC() {
        return ASC;
    }

    public void setASC(String ASC) {
        this.ASC = ASC;
    }

    /**
     * The accessors say country while the field is countries, so bean-style naming sees a property
     * called country.
     */
    public ArrayList<CountryVo> getCountry() {
        return countries;
    }

    public void setCountry(ArrayList<CountryVo> countries) {
        this.countries = countries;
    }
}
