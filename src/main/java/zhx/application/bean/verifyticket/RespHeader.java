package zhx.application.bean.verifyticket;

import java.io.Serializable;

/**
 * 查验应答头
 */
public class RespHeader implements Serializable {
}
