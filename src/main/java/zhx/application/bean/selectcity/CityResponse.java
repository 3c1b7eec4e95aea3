/*
 * Holds a city response: a version string, the full city list and four further city lists for
 * departure and arrival. All fields are plain properties; Gson fills cityList from the "cities"
 * key.
 */
package zhx.application.bean.selectcity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityResponse {

    private String version;

    /**
     * The annotation fixes the JSON key as "cities", so renaming this field does not change what
     * Gson reads or writes.
     */
    @SerializedName("cities")
    private List<City> cityList;

    /**
     * The four usual lists are held apart from cityList; nothing in this class merges, sorts or
     * checks them against it.
     */
    private List<City> usualDepD;

    private List<City> usualDepI;

    private List<City> usualArrD;

    private List<City> usualArrI;

    public List<City> getUsualDepD() {
        return usualDepD;
    }

    public void setUsualDepD(List<City> usualDepD) {
        this.usualDepD = usualDepD;
    }

    public List<City> getUsualDepI() {
        return usualDepI;
    }

    public void setUsualDepI(List<City> usualDepI) {
        this.usualDepI = usualDepI;
    }

    public List<City> getUsualArrD() {
        return usualArrD;
    }

    public void setUsualArrD(List<City> usualArrD) {
        this.usualArrD = usualArrD;
    }

    public List<City> getUsualArrI() {
        return usualArrI;
    }

    public void setUsualArrI(List<City> usualArrI) {
        this.usualArrI = usualArrI;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }
}
