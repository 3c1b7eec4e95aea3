package zhx.application.bean;

import java.io.Serializable;

//乘机人信息
public class CheckInBean implements Serializable {
}
