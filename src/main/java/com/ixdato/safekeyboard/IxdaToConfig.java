package com.ixdato.safekeyboard;

/**
 * 键盘库的全局设置: 授权码及其校验状态, 调试与报错开关
 */
public class IxdaToConfig {

    public static final String BRANCH_MAIN = "main";
    public static final String BRANCH_BANK = "bank";

    /** 调试日志 */
    public static boolean DEBUG = false;
    /** 致命错误时抛出异常 */
    public static boolean ENABLE_ERROR_THROW = false;
    /** 任何错误(含警告)都抛出异常 */
    public static boolean ALLOW_ANY_ERROR = false;
    /** 配置文件必须先解密 */
    public static boolean MUST_D_J = false;
    /** 不绘制按键阴影 */
    public static boolean DISABLE_SHADOW = false;

    public static String licenseKey;
    /** 未注册: 没有校验通过的授权码 */
    public static int statusCode = -6;
    public static String statusDescribe = "未设置授权码";

    public static String getBranchName() {
        return BRANCH_MAIN;
    }

    public static int getStatusCode() {
        return statusCode;
    }

    public static String getStatusInfo() {
        return statusDescribe;
    }
}
