/*
 * Mutable values shared across the process for the device identifier and window size, starting
 * empty and zero.
 */
package zhx.application.consts;

public class AppConsts {
    public static String DEVICE_IMEI_NO = "";
    public static int WINDOW_WIDTH = 0;
    public static int WINDOW_HEIGHT = 0;

}
