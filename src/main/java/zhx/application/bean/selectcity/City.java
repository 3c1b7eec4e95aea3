package zhx.application.bean.selectcity;

import java.io.Serializable;

/**
 * 城市（城市数据 cities 列表的一项）
 * info1：拼音首字母，info7：所属地区（China / Intl），info8：热门城市为 "1"
 */
public class City implements Serializable {

    private String name;
    private String code;
    private String info1;
    private String info7;
    private String info8;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getInfo1() {
        return info1;
    }

    public String getInfo7() {
        return info7;
    }

    public String getInfo8() {
        return info8;
    }
}
