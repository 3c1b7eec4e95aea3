/*
 * Orders cities by the first character of getInfo1(), compared as one-character strings, so
 * "Beijing" sorts after "Anshan" because 'B' minus 'A' is 1.
 */
package zhx.application.common.comparator;

import android.text.TextUtils;

import java.util.Comparator;

import zhx.application.bean.selectcity.City;

/**
 * 按照首字母排序
 */
public class CityComparator implements Comparator<City> {

    @Override
    public int compare(City lhs, City rhs) {
        // 判断非空
        if (null == lhs || null == rhs
                || TextUtils.isEmpty(lhs.getInfo1())
                || TextUtils.isEmpty(rhs.getInfo1())) {
            // A null city or an empty info1 compares equal to the other city.
            return 0;
        }

        // 按照首字母排序
        return lhs.getInfo1().substring(0, 1).compareTo(rhs.getInfo1().substring(0, 1));
    }
}
