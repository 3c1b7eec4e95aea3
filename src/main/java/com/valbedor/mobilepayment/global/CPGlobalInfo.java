package com.valbedor.mobilepayment.global;

// What the plug-in sends about itself, the terminal and the order (filled by MainActivity).
public class CPGlobalInfo {

	public static final String Version = "1.0.0";
	public static String configVersion = "1.0.0";

	// built as a jar into the host app: requests go through TaskExecutor
	public static boolean isBuildJar = true;

	public static String packageName = "";
	public static String terminalModel = "";
	public static String terminalOs = "";
	public static String terminalPhysicalNo = "";
	public static String deviceId = "";
	public static String pluginSerialNo = "";

	// the plug-in's configuration file as last received (empty until one is stored)
	public static String configFile = "";

	public static String merchantId = "";
	public static String merOrderNo = "";
	public static String tranDate = "";
	public static String tranType = "";
	public static String payMode = "";
	public static boolean isGivenTranType = false;
	// the order as the merchant handed it, Base64 encoded
	public static String orderInfo = "";
}
