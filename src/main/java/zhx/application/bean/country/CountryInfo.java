/*
 * Groups nationality entries two ways for serialization. One is a list of SortCountry groups, each
 * holding its own CountryVo list. The other is a separate flat CountryVo list held in
 * hotNationality.
 */
package zhx.application.bean.country;

import java.io.Serializable;
import java.util.ArrayList;

public class CountryInfo implements Serializable {
    /**
     * Both lists start null and are kept by reference.
     */
    private ArrayList<SortCountry> sortNationality;
    private ArrayList<CountryVo> hotNationality;

    public ArrayList<SortCountry> getSortNationality() {
        return sortNationality;
    }

    public void setSortNationality(ArrayList<SortCountry> sortNationality) {
        this.sortNationality = sortNationality;
    }

    public ArrayList<CountryVo> getHotNationality() {
        return hotNationality;
    }

    public void setHotNationality(ArrayList<CountryVo> hotNationality) {
        this.hotNationality = hotNationality;
    }
}
