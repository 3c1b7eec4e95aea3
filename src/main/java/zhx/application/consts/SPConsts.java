/*
 * Key strings for values kept in shared preferences: lock and password state, holiday info, the
 * located city name, the device ID random value and two city data versions. DBManager writes those
 * version keys after saving city JSON and resets them to empty when clearing city data.
 */
package zhx.application.consts;

public class SPConsts {

    public static final String PREF_LOCK_ANSWER_NUMBER = "lock_answer_number";
    public static final String PREF_LOCK_FINGER_PRINT = "lock_finger_print";
    public static final String PREF_PWD_TYPE = "passwordType";
    public static final String PREF_IS_PWD_RIGHT = "isPasswordRight";

    public static final String PREF_HOLIDAYS = "holidayInfo";

    // 默认城市数据版本号
    public static final String VERSION_CITY_USERID = "cities_version_userid";
    // 动态更新版本号
    public static final String VERSION_DYNAMIC_CITY = "cities_dynamic_version";
    // 存储在sp中的定位城市名称
    public static final String LOCATION_CITY_NAME = "locationCityName";

    /**
     * 设备ID随机数的存储键
     */
    public static final String ANDROID_DEVICEID_RANDOM = "android_deviceid";
}
