package zhx.application.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面之间传递大对象（不走Intent）
 */
public class DataHolder {

    private static final DataHolder INSTANCE = new DataHolder();

    private final Map<String, Object> mData = new HashMap<>();

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    public void setData(String key, Object data) {
        mData.put(key, data);
    }

    public Object getData(String key) {
        return mData.get(key);
    }
}
