package zhx.application.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

import zhx.application.R;
import zhx.application.consts.AppConsts;
import zhx.application.global.MyApplication;

public class AppUtil {

    private static final Map<String, String> AIRLINES = new HashMap<>();

    static {
        AIRLINES.put("CA", "中国国航");
        AIRLINES.put("MU", "东方航空");
        AIRLINES.put("CZ", "南方航空");
        AIRLINES.put("HU", "海南航空");
        AIRLINES.put("FM", "上海航空");
        AIRLINES.put("ZH", "深圳航空");
        AIRLINES.put("MF", "厦门航空");
        AIRLINES.put("3U", "四川航空");
        AIRLINES.put("SC", "山东航空");
        AIRLINES.put("KN", "中国联航");
        AIRLINES.put("HO", "吉祥航空");
        AIRLINES.put("9C", "春秋航空");
        AIRLINES.put("GS", "天津航空");
        AIRLINES.put("JD", "首都航空");
        AIRLINES.put("PN", "西部航空");
        AIRLINES.put("8L", "祥鹏航空");
        AIRLINES.put("TV", "西藏航空");
        AIRLINES.put("G5", "华夏航空");
        AIRLINES.put("EU", "成都航空");
        AIRLINES.put("BK", "奥凯航空");
        AIRLINES.put("KY", "昆明航空");
        AIRLINES.put("NS", "河北航空");
        AIRLINES.put("DZ", "东海航空");
        AIRLINES.put("QW", "青岛航空");
        AIRLINES.put("GJ", "长龙航空");
        AIRLINES.put("DR", "瑞丽航空");
        AIRLINES.put("A6", "红土航空");
        AIRLINES.put("Y8", "金鹏航空");
    }

    /**
     * 版本名
     */
    public static String getVersionName() {
        try {
            Context context = MyApplication.getInstance();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 屏幕高度：传入Activity时测量并记下，传null时读记下的值
     */
    public static int getWindowHeight(Activity activity) {
        if (activity != null) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            AppConsts.WINDOW_WIDTH = dm.widthPixels;
            AppConsts.WINDOW_HEIGHT = dm.heightPixels;
        } else if (AppConsts.WINDOW_HEIGHT == 0 && MyApplication.getInstance() != null) {
            AppConsts.WINDOW_HEIGHT = MyApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
        }
        return AppConsts.WINDOW_HEIGHT;
    }

    public static int getWindowWidth(Context context) {
        if (AppConsts.WINDOW_WIDTH == 0) {
            AppConsts.WINDOW_WIDTH = context.getResources().getDisplayMetrics().widthPixels;
        }
        return AppConsts.WINDOW_WIDTH;
    }

    /**
     * 航司图标（各航司图标暂用同一张占位图）
     */
    public static int getFlightIcon(String airlineCode) {
        return R.drawable.ic_airline_default;
    }

    /**
     * 航司二字码转中文名
     */
    public static String getFlightName(String airlineCode) {
        if (airlineCode == null) {
            return "";
        }
        String name = AIRLINES.get(airlineCode.toUpperCase());
        return name == null ? airlineCode : name;
    }

    public static int stringToInt(String value) {
        if (value == null || value.trim().length() == 0) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 机场名去掉“国际机场”“机场”字样
     */
    public static String replaceCity(String airport) {
        if (airport == null) {
            return "";
        }
        return airport.replace("国际机场", "").replace("机场", "");
    }

    /**
     * 餐食代码转文字，无餐食返回空串
     */
    public static String getMeal(String meal) {
        if (meal == null) {
            return "";
        }
        switch (meal.trim().toUpperCase()) {
            case "B":
                return "早餐";
            case "L":
                return "午餐";
            case "D":
                return "晚餐";
            case "S":
                return "点心";
            case "M":
            case "Y":
            case "1":
            case "TRUE":
                return "有餐食";
            default:
                return "";
        }
    }
}
