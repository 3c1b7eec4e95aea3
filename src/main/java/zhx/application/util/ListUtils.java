package zhx.application.util;

import java.util.List;

public class ListUtils {

    /**
     * 列表不为空且有数据
     */
    public static boolean listHaveData(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
