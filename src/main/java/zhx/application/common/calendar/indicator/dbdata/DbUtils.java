package zhx.application.common.calendar.indicator.dbdata;

import java.util.HashMap;
import java.util.Map;

import zhx.application.consts.SPConsts;
import zhx.application.util.JsonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;

/**
 * 日历用到的本地数据
 */
public class DbUtils {

    /**
     * 启动时从服务端取回并保存的节假日（holidayInfo）：日期 yyyy-MM-dd -> {holiday, sign}
     */
    public static Map<String, Object> getHoliday() {
        String holidayInfo = SharedPrefUtils.getString(SPConsts.PREF_HOLIDAYS, "");
        if (TextUtils.isEmpty(holidayInfo)) {
            return new HashMap<>();
        }
        try {
            Map<String, Object> holidays = JsonUtil.map(holidayInfo);
            return holidays == null ? new HashMap<>() : holidays;
        } catch (Exception e) {
            return new HashMap<>();
        }
    }
}
