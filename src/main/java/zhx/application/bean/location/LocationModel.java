/*
 * Nests two public classes so that a result holds an address component with city, district and
 * province strings, all read directly as public fields.
 */
package zhx.application.bean.location;

public class LocationModel {
    public AddressInfo result;

    public static class AddressInfo {
        public CityInfo addressComponent;
    }

    public static class CityInfo {
        public String city;
        public String district;
        public String province;
    }
}
