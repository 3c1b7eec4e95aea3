package zhx.application.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

public class CommonUtil {

    /**
     * 按UTF-8字节数截取，不截断汉字
     */
    public static String subString(String str, int byteLength) throws UnsupportedEncodingException {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            String c = String.valueOf(str.charAt(i));
            count += c.getBytes("UTF-8").length;
            if (count > byteLength) {
                break;
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /** 手机号 */
    public static boolean phoneNumberFormat(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /** 固定电话或手机 */
    public static boolean telNumberFormat(String tel) {
        return tel != null && (phoneNumberFormat(tel) || Pattern.matches("^0\\d{2,3}-?\\d{7,8}$", tel));
    }

    public static boolean verifyForNummber(String number, String regularExpression) {
        return number != null && Pattern.matches(regularExpression, number);
    }

    /** 英文姓或名：字母，可含空格 */
    public static boolean checkEnglishName(String name) {
        return name != null && Pattern.matches("^[A-Za-z]+( [A-Za-z]+)*$", name.trim());
    }

    /** 英文姓名：姓/名 */
    public static boolean englisheNameFormat(String name) {
        return name != null && Pattern.matches("^[A-Za-z]+/[A-Za-z]+( [A-Za-z]+)*$", name);
    }

    /** 中文姓名 */
    public static boolean chineseNameFormat(String name) {
        return name != null && Pattern.matches("^[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5·]{0,29}$", name);
    }

    public static boolean emailFormat(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /** 护照号 */
    public static boolean passportFormat(String passport) {
        return passport != null && Pattern.matches("^[A-Za-z0-9]{5,17}$", passport);
    }

    /** 18位身份证号（含校验位） */
    public static boolean IdFormat(String id) {
        if (id == null || !Pattern.matches("^\\d{17}[\\dXx]$", id)) {
            return false;
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] check = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weight[i];
        }
        return Character.toUpperCase(id.charAt(17)) == check[sum % 11];
    }

    /** 是否手机（非平板） */
    public static boolean isPhone(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** 读 application 的 meta-data */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(key);
                return value == null ? null : String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
