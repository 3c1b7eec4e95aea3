package zhx.application.bean;

import java.io.Serializable;

/**
 * 美国州
 */
public class AmericaBean implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
