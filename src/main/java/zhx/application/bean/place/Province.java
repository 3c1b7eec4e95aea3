package zhx.application.bean.place;

/**
 * 省份
 */
public class Province {
    private String name;

    public Province(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
