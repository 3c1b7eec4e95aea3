package com.dx.mobile.risk.device;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.RouteInfo;
import android.net.wifi.WifiInfo;
import android.os.Build;

import org.json.JSONArray;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class NetworkHelper {

    private static final String NO_MAC = "02:00:00:00:00:00";
    private static final Pattern MAC = Pattern.compile("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}");

    // an int address as DhcpInfo and WifiInfo hold it (lowest byte first)
    public static String formatIpv4(int ip) {
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >>> 24) & 0xff);
    }

    public static boolean isValidAddress(String address) {
        return address != null && MAC.matcher(address).matches() && !NO_MAC.equals(address);
    }

    // the Wi-Fi MAC: WifiInfo's, or wlan0's where the platform hides it behind 02:00:00:00:00:00
    public static String formatWifiAddress(WifiInfo wifiInfo) {
        String mac = wifiInfo != null ? wifiInfo.getMacAddress() : null;
        if (isValidAddress(mac)) {
            return mac;
        }
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] hardware = wlan != null ? wlan.getHardwareAddress() : null;
            if (hardware != null && hardware.length == 6) {
                StringBuilder sb = new StringBuilder();
                for (byte b : hardware) {
                    sb.append(String.format(Locale.US, "%02x:", b & 0xff));
                }
                return sb.substring(0, sb.length() - 1);
            }
        } catch (Throwable ignored) {
        }
        return mac != null ? mac : "";
    }

    // the DNS servers the system properties name (net.dns1, net.dns2)
    public static String getDnsInfo() {
        JSONArray jSONArray = new JSONArray();
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            for (String key : new String[]{"net.dns1", "net.dns2"}) {
                String value = (String) get.invoke(null, key);
                if (!StringHelper.isEmpty(value)) {
                    jSONArray.put(value);
                }
            }
        } catch (Throwable ignored) {
        }
        return jSONArray.length() > 0 ? jSONArray.toString() : "";
    }

    private static LinkProperties activeLinkProperties() {
        if (Build.VERSION.SDK_INT < 23 || !PermissionHelper.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) ContextProvider.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        return network != null ? cm.getLinkProperties(network) : null;
    }

    // the DNS servers of the active network
    public static String getDnsServers() {
        JSONArray jSONArray = new JSONArray();
        try {
            LinkProperties lp = activeLinkProperties();
            if (lp != null) {
                for (InetAddress dns : lp.getDnsServers()) {
                    jSONArray.put(dns.getHostAddress());
                }
            }
        } catch (Throwable ignored) {
        }
        return jSONArray.length() > 0 ? jSONArray.toString() : "";
    }

    // the gateway of the active network's default route
    public static String getGatewayAddress() {
        try {
            LinkProperties lp = activeLinkProperties();
            if (lp != null) {
                for (RouteInfo route : lp.getRoutes()) {
                    if (route.isDefaultRoute() && route.getGateway() != null) {
                        return route.getGateway().getHostAddress();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    // interface -> gateway of each default route in /proc/net/route
    public static Map<String, String> getRouteEntries() {
        Map<String, String> entries = new LinkedHashMap<String, String>();
        byte[] data = StorageHelper.readFile("/proc/net/route");
        if (data == null) {
            return entries;
        }
        String[] lines = new String(data).split("\n");
        for (int i = 1; i < lines.length; i++) {
            String[] fields = lines[i].trim().split("\\s+");
            if (fields.length >= 3 && "00000000".equals(fields[1])) {
                try {
                    entries.put(fields[0], formatIpv4((int) Long.parseLong(fields[2], 16)));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return entries;
    }
}
