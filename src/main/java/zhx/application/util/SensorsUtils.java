package zhx.application.util;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * 神策埋点
 */
public class SensorsUtils {

    /** 查看更多舱位 */
    public static void setMoreCabinEvent() {
        SensorsDataAPI.sharedInstance().track("moreCabin");
    }
}
