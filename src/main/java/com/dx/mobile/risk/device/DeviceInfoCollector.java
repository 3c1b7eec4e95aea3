package com.dx.mobile.risk.device;

import android.Manifest;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Proxy;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Principal;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfoCollector {

    public static final String LOCK = "lock";
    public static final String TAG = "DXRisk";
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;

    public static boolean initialized = false;
    public static String status = "1";
    public static AudioManager audioManager;
    public static WifiManager wifiManager;
    public static TelephonyManager telephonyManager;
    public static X509TrustManager trustManager;
    public static X509TrustManager fallbackTrustManager;
    public static PowerManager powerManager;

    public static void initServices() {
        if (telephonyManager == null) {
            try {
                telephonyManager = (TelephonyManager) ContextProvider.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                SimHelper.init(telephonyManager);
            } catch (SecurityException ignored) {
            }
        }
        if (wifiManager == null) {
            try {
                wifiManager = (WifiManager) ContextProvider.getContext().getSystemService(Context.WIFI_SERVICE);
            } catch (SecurityException ignored) {
            }
        }
    }

    static {
        initServices();
    }

    public static boolean hasVpnInterface() {
        try {
            Enumeration<NetworkInterface> interfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            if (interfaceEnumeration != null) {
                for (NetworkInterface networkInterface : Collections.list(interfaceEnumeration)) {
                    if (Build.VERSION.SDK_INT >= 9) {
                        if (!networkInterface.isUp() || networkInterface.getInterfaceAddresses().size() == 0) {
                            continue;
                        }
                    }
                    if ("tun0".equals(networkInterface.getName()) || "ppp0".equals(networkInterface.getName())) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static String getStatus() {
        return status;
    }

    public static String getSecondaryStorage() {
        return System.getenv("SECONDARY_STORAGE");
    }

    public static void sendAsync(final int type, String url, byte[] data, boolean secure, String mediaType) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(secure ? new SecureRequestTask(type, url, data, secure, mediaType)
                : new PlainRequestTask(type, url, data, secure, mediaType));
    }

    public static boolean isValidPort(int i) {
        return i >= 0 && i <= 65535;
    }

    public static byte[] request(int type, String url, byte[] data, boolean secure, String mediaType) {
        return url.startsWith("https://") ? requestHttps(type, url, data, secure, mediaType)
                : requestHttp(type, url, data, secure, mediaType);
    }

    public static byte[] requestHttp(int type, String url, byte[] data, boolean secure, String mediaType) {
        if (!PermissionHelper.hasPermission(Manifest.permission.INTERNET)) {
            return null;
        }
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        byte[] response = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setReadTimeout(15000);
            httpURLConnection.setRequestProperty("accept", "*/*");
            httpURLConnection.setRequestProperty("connection", "keep-Alive");
            httpURLConnection.setRequestProperty("User-Agent", "STEE-SDK");
            if ("json".equals(mediaType)) {
                httpURLConnection.setRequestProperty("Content-type", "application/json");
            } else {
                httpURLConnection.setRequestProperty("Content-type", "application/octet-stream");
            }

            if (type == 1) {
                httpURLConnection.setUseCaches(false);
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.connect();
            } else {
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);
                httpURLConnection.setUseCaches(false);
                outputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                outputStream.write(data);
                outputStream.flush();
            }

            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[256];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                response = byteArrayOutputStream.toByteArray();
            }

        } catch (Exception e) {
            Log.e(TAG, "fail on fetching " + url, e);

        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            } catch (Exception ignored) {}
        }
        return response;
    }

    public static byte[] requestHttps(int type, String url, byte[] data, boolean secure, String mediaType) {
        if (!PermissionHelper.hasPermission(Manifest.permission.INTERNET)) {
            return null;
        }
        HttpsURLConnection httpsURLConnection = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        byte[] response = null;
        try {
            URL endpoint = new URL(url);
            SSLContext sSLContext = SSLContext.getInstance("TLS");
            if (secure) {
                TrustManager[] trustManagerArr = {new PinnedCertManager()};
                sSLContext.init(null, trustManagerArr, new SecureRandom());
            } else {
                TrustManager[] trustManagerArr = {new SystemTrustManager()};
                sSLContext.init(null, trustManagerArr, new SecureRandom());
            }

            httpsURLConnection = (HttpsURLConnection) endpoint.openConnection(Proxy.NO_PROXY);
            httpsURLConnection.setSSLSocketFactory(new TlsSocketFactory(sSLContext.getSocketFactory()));
            httpsURLConnection.setConnectTimeout(15000);
            httpsURLConnection.setReadTimeout(15000);
            httpsURLConnection.setRequestProperty("accept", "*/*");
            httpsURLConnection.setRequestProperty("connection", "keep-Alive");
            httpsURLConnection.setRequestProperty("User-Agent", "STEE-SDK");
            if ("json".equals(mediaType)) {
                httpsURLConnection.setRequestProperty("Content-type", "application/json");
            } else {
                httpsURLConnection.setRequestProperty("Content-type", "application/octet-stream");
            }

            if (type == 1) {
                httpsURLConnection.setUseCaches(false);
                httpsURLConnection.setRequestMethod("GET");
                httpsURLConnection.connect();
            } else {
                httpsURLConnection.setRequestMethod("POST");
                httpsURLConnection.setDoOutput(true);
                httpsURLConnection.setDoInput(true);
                httpsURLConnection.setUseCaches(false);
                outputStream = new DataOutputStream(httpsURLConnection.getOutputStream());
                outputStream.write(data);
                outputStream.flush();
            }

            if (httpsURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = new BufferedInputStream(httpsURLConnection.getInputStream());
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[256];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                response = byteArrayOutputStream.toByteArray();
            }

        } catch (Exception e) {
            Log.e(TAG, "fail on fetching " + url, e);

        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (httpsURLConnection != null) {
                    httpsURLConnection.disconnect();
                }
            } catch (Exception ignored) {}
        }
        return response;
    }

    public static void putValue(JSONObject json, String key, Object value) {
        try {
            if (value instanceof String[]) {
                StringBuilder sb = new StringBuilder();
                for (String item : (String[]) value) {
                    sb.append(item + ",");
                }
                value = sb.toString();
            } else if (!(value instanceof String)) {
                value = value + "";
            }
            json.put(key, value);
        } catch (Throwable ignored) {
        }
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    public static String getCustomEntries() {
        try {
            JSONArray jSONArray = new JSONArray();
            for (Map.Entry<String, String> entry : NetworkHelper.getRouteEntries().entrySet()) {
                jSONArray.put(new StringBuilder(entry.getKey())
                        .append("-").append(entry.getValue()).toString());
            }
            if (jSONArray.length() > 0) {
                return jSONArray.toString();
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> enumElement = NetworkInterface.getNetworkInterfaces();
                 enumElement.hasMoreElements(); ) {
                for (Enumeration<InetAddress> enumIAddr = enumElement.nextElement().getInetAddresses();
                     enumIAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() &&
                            !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static String getIpAddresses(){
        boolean hasIpv4 = false;
        boolean hasIpv6 = false;
        JSONObject jSONObject = new JSONObject();
        try {
            Enumeration<NetworkInterface> networkInterfaceEnum = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaceEnum != null) {
                while (networkInterfaceEnum.hasMoreElements()) {
                    NetworkInterface networkInterface = networkInterfaceEnum.nextElement();
                    if (networkInterface != null) {
                        Enumeration<InetAddress> inetAddressEnum = networkInterface.getInetAddresses();
                        if (inetAddressEnum != null) {
                            while (inetAddressEnum.hasMoreElements()) {
                                InetAddress inetAddress = inetAddressEnum.nextElement();
                                if (inetAddress != null) {
                                    if (inetAddress.isLoopbackAddress()) {
                                        continue;
                                    }
                                    if (!hasIpv4 && inetAddress instanceof Inet4Address) {//ipv4
                                        putValue(jSONObject, "K400", inetAddress.getHostAddress());
                                        hasIpv4 = true;

                                    } else if (!hasIpv6 && inetAddress instanceof Inet6Address) {//ipv6
                                        putValue(jSONObject, "K401", inetAddress.getHostAddress());
                                        hasIpv6 = !inetAddress.isLinkLocalAddress();
                                    }
                                    if (hasIpv4 && hasIpv6) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return jSONObject.toString();
    }

    public static String getProxyInfo() {
        try {
            int proxyPort;
            String proxyHost;
            if (Build.VERSION.SDK_INT >= 14) {
                proxyHost = System.getProperty("http.proxyHost");
                String property = System.getProperty("http.proxyPort");
                if (property == null) {
                    property = "-1";
                }
                proxyPort = Integer.parseInt(property);
            } else {
                Context context = ContextProvider.getContext();
                @SuppressWarnings("deprecation")
                String host = android.net.Proxy.getHost(context);
                @SuppressWarnings("deprecation")
                int port = android.net.Proxy.getPort(context);
                proxyHost = host;
                proxyPort = port;
            }
            JSONObject jSONObject = new JSONObject();
            if (!StringHelper.isEmpty(proxyHost)) {
                putValue(jSONObject, "K70", proxyHost);
                putValue(jSONObject, "K71", proxyPort);
            }
            if (DeviceInfoCollector.hasVpnInterface()) {
                putValue(jSONObject, "K72", true);
            }
            if (jSONObject.length() > 0) {
                return jSONObject.toString();
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String getStoragePath() {
        String absolutePath = StorageHelper.isExternalMounted() ?
                Environment.getExternalStorageDirectory().getAbsolutePath() : "";

        if (absolutePath.endsWith("/godinsec")) {
            absolutePath = absolutePath.replace("/godinsec", "");
        } else if (absolutePath.endsWith("/godinsec_xphone")) {
            absolutePath = absolutePath.replace("/godinsec_xphone", "");
        }
        return StringHelper.isEmpty(absolutePath) ? "/sdcard" : absolutePath;
    }

    public static int getStorageFlag() {
        return StorageHelper.getFlag();
    }

    public static String getCellInfo() {
        JSONArray jSONArray = new JSONArray();
        if (!PermissionHelper.isReady()) {
            return "";
        }
        if (Build.VERSION.SDK_INT < 17) {
            return "";
        }
        try {
            List<CellInfo> cellInfoList = telephonyManager.getAllCellInfo();
            if (cellInfoList == null || cellInfoList.size() <= 0) {
                return "";
            }
            for (CellInfo cellInfo : cellInfoList) {

                if (cellInfo instanceof CellInfoGsm) {
                    JSONObject jSONObject = new JSONObject();
                    JSONObject signal = new JSONObject();
                    JSONObject cellIdentity = new JSONObject();
                    CellSignalStrengthGsm strengthGsm = ((CellInfoGsm) cellInfo).getCellSignalStrength();
                    signal.put("AsuLevel", strengthGsm.getAsuLevel());
                    signal.put("Dbm", strengthGsm.getDbm());
                    signal.put("Level", strengthGsm.getLevel());
                    CellIdentityGsm cellIdentityGsm = ((CellInfoGsm) cellInfo).getCellIdentity();
                    cellIdentity.put("cid", cellIdentityGsm.getCid());
                    cellIdentity.put("lac", cellIdentityGsm.getLac());
                    if (Build.VERSION.SDK_INT >= 28) {
                        cellIdentity.put("mcc", cellIdentityGsm.getMccString());
                        cellIdentity.put("mnc", cellIdentityGsm.getMncString());
                        cellIdentity.put("arfcn", cellIdentityGsm.getArfcn());
                        cellIdentity.put("bsic", cellIdentityGsm.getBsic());
                    } else {
                        cellIdentity.put("mcc", cellIdentityGsm.getMcc());
                        cellIdentity.put("mnc", cellIdentityGsm.getMnc());
                    }
                    jSONObject.put("signal_strength", signal);
                    jSONObject.put("cell_identity", cellIdentity);
                    jSONObject.put("string", "");
                    jSONObject.put("type", "gsm");
                    jSONArray.put(jSONObject);
                } else if (cellInfo instanceof CellInfoCdma) {
                    JSONObject jSONObject = new JSONObject();
                    JSONObject signal = new JSONObject();
                    JSONObject cellIdentity = new JSONObject();
                    CellSignalStrengthCdma strengthCdma = ((CellInfoCdma) cellInfo).getCellSignalStrength();
                    signal.put("AsuLevel", strengthCdma.getAsuLevel());
                    signal.put("CdmaDbm", strengthCdma.getCdmaDbm());
                    signal.put("CdmaLevel", strengthCdma.getCdmaLevel());
                    signal.put("CdmaEcio", strengthCdma.getCdmaEcio());
                    signal.put("Dbm", strengthCdma.getDbm());
                    signal.put("Level", strengthCdma.getEvdoDbm());
                    signal.put("EvdoEcio", strengthCdma.getEvdoEcio());
                    signal.put("EvdoLevel", strengthCdma.getEvdoLevel());
                    signal.put("EvdoSnr", strengthCdma.getEvdoSnr());
                    signal.put("Level", strengthCdma.getLevel());
                    CellIdentityCdma identityCdma = ((CellInfoCdma) cellInfo).getCellIdentity();

                    cellIdentity.put("BasestationId", identityCdma.getBasestationId());
                    if (identityCdma.getLatitude() != Integer.MAX_VALUE) {
                        DecimalFormat decimalFormat = new DecimalFormat("#.000000");
                        cellIdentity.put("Latitude", decimalFormat.format(identityCdma.getLongitude() / 14400d));
                        cellIdentity.put("Longitude", decimalFormat.format(identityCdma.getLatitude() / 14400d));
                    }
                    cellIdentity.put("NetworkId", identityCdma.getNetworkId());
                    cellIdentity.put("SystemId", identityCdma.getSystemId());

                    jSONObject.put("signal_strength", signal);
                    jSONObject.put("cell_identity", cellIdentity);
                    jSONObject.put("string", "");
                    jSONObject.put("type", "cdma");

                    jSONArray.put(jSONObject);
                } else if (cellInfo instanceof CellInfoWcdma) {
                    if (Build.VERSION.SDK_INT >= 18) {
                        JSONObject jSONObject = new JSONObject();
                        JSONObject signal = new JSONObject();
                        JSONObject cellIdentity = new JSONObject();

                        CellSignalStrengthWcdma strengthWcdma = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
                        signal.put("AsuLevel", strengthWcdma.getAsuLevel());
                        signal.put("Dbm", strengthWcdma.getDbm());
                        signal.put("Level", strengthWcdma.getLevel());
                        CellIdentityWcdma wcdma = ((CellInfoWcdma) cellInfo).getCellIdentity();

                        if (Build.VERSION.SDK_INT >= 24) {
                            cellIdentity.put("uarfcn", wcdma.getUarfcn());
                        }
                        cellIdentity.put("cid", wcdma.getCid());
                        cellIdentity.put("lac", wcdma.getLac());
                        cellIdentity.put("psc", wcdma.getPsc());
                        if (Build.VERSION.SDK_INT >= 28) {
                            cellIdentity.put("mcc", wcdma.getMccString());
                            cellIdentity.put("mnc", wcdma.getMncString());
                            cellIdentity.put("mno", wcdma.getMobileNetworkOperator());
                        } else {
                            cellIdentity.put("mcc", wcdma.getMcc());
                            cellIdentity.put("mnc", wcdma.getMnc());
                        }

                        jSONObject.put("signal_strength", signal);
                        jSONObject.put("cell_identity", cellIdentity);
                        jSONObject.put("string", "");
                        jSONObject.put("type", "wcdma");

                        jSONArray.put(jSONObject);
                    }
                } else if (cellInfo instanceof CellInfoLte) {
                    JSONObject jSONObject = new JSONObject();
                    JSONObject signal = new JSONObject();
                    JSONObject string = new JSONObject();
                    JSONObject cellIdentity = new JSONObject();

                    CellSignalStrengthLte strengthLte = ((CellInfoLte) cellInfo).getCellSignalStrength();
                    signal.put("AsuLevel", strengthLte.getAsuLevel());
                    signal.put("Dbm", strengthLte.getDbm());
                    signal.put("Level", strengthLte.getLevel());
                    signal.put("TimingAdvance", strengthLte.getTimingAdvance());

                    String lteSignalStrength = strengthLte.toString();
                    if (!StringHelper.isEmpty(lteSignalStrength)) {
                        Matcher matcher = Pattern.compile("(?<=.*?)(-?\\d+)").matcher(lteSignalStrength);
                        string.put("ss", matcher.find() ? lteSignalStrength.substring(matcher.start(), matcher.end()) : "");
                        string.put("rsrp", matcher.find() ? lteSignalStrength.substring(matcher.start(), matcher.end()) : "");
                        string.put("rsrq", matcher.find() ? lteSignalStrength.substring(matcher.start(), matcher.end()) : "");
                        string.put("rssnr", matcher.find() ? lteSignalStrength.substring(matcher.start(), matcher.end()) : "");
                        string.put("cqi", matcher.find() ? lteSignalStrength.substring(matcher.start(), matcher.end()) : "");
                        string.put("ta", matcher.find() ? lteSignalStrength.substring(matcher.start(), matcher.end()) : "");
                    }

                    CellIdentityLte cellIdentityLte = ((CellInfoLte) cellInfo).getCellIdentity();
                    cellIdentity.put("Ci", cellIdentityLte.getCi());
                    cellIdentity.put("Earfcn", cellIdentityLte.getEarfcn());
                    cellIdentity.put("Pci", cellIdentityLte.getPci());
                    cellIdentity.put("Tac", cellIdentityLte.getTac());
                    if (Build.VERSION.SDK_INT >= 28) {
                        cellIdentity.put("mcc", cellIdentityLte.getMccString());
                        cellIdentity.put("mnc", cellIdentityLte.getMncString());
                        cellIdentity.put("mno", cellIdentityLte.getMobileNetworkOperator());
                        cellIdentity.put("Bwth", cellIdentityLte.getBandwidth());
                    } else {
                        cellIdentity.put("mcc", cellIdentityLte.getMcc());
                        cellIdentity.put("mnc", cellIdentityLte.getMnc());
                    }
                    jSONObject.put("signal_strength", signal);
                    jSONObject.put("cell_identity", cellIdentity);
                    jSONObject.put("string", string);
                    jSONObject.put("type", "lte");
                    jSONArray.put(jSONObject);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return jSONArray.length() > 0 ? jSONArray.toString() : "";
    }

    public static String getSensorNames() {
        try {
            JSONArray jSONArray = new JSONArray();
            SensorManager sensorManager = (SensorManager) ContextProvider.getContext().getSystemService(Context.SENSOR_SERVICE);
            if (Build.VERSION.SDK_INT > 3) {
                for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
                    jSONArray.put(sensor.getName());
                }
            }
            return jSONArray.length() > 0 ? jSONArray.toString() : "";
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String getSimNetworkInfo() {
        JSONObject jSONObject = new JSONObject();
        if (telephonyManager != null) {
            try {
                putValue(jSONObject, "K251", String.valueOf(telephonyManager.getSimState()));
                putValue(jSONObject, "K500", telephonyManager.getNetworkCountryIso()); //getNetworkCountryIso
                putValue(jSONObject, "K501", telephonyManager.getNetworkOperator()); //getNetworkOperator
                putValue(jSONObject, "K502", telephonyManager.getNetworkOperatorName()); //getNetworkOperatorName
                putValue(jSONObject, "K503", telephonyManager.getSimCountryIso()); //getSimCountryIso
                putValue(jSONObject, "K504", telephonyManager.getSimOperator()); //getSimOperator
                putValue(jSONObject, "K505", telephonyManager.getSimOperatorName()); //getSimOperatorName
                putValue(jSONObject, "K506", telephonyManager.getNetworkType()); //getNetworkType
                if (PermissionHelper.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) ContextProvider
                            .getContext().getApplicationContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

                    putValue(jSONObject, "K520", activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE ?
                            activeNetworkInfo.getSubtype() : activeNetworkInfo.getType());
                    putValue(jSONObject, "K521", activeNetworkInfo.getTypeName());
                    putValue(jSONObject, "K522", activeNetworkInfo.getSubtypeName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jSONObject.toString();
    }

    public static String getTimeInfo() {
        JSONObject jSONObject = new JSONObject();
        String bootTime = Build.VERSION.SDK_INT < 17 ? "-1" :
                String.valueOf(System.currentTimeMillis() - (SystemClock.elapsedRealtimeNanos() / 1000000));
        String elapsedRealtimeStr = String.valueOf(SystemClock.elapsedRealtime());
        String timeZoneOffsetHours = String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime()) / 3600000);

        putValue(jSONObject, "K201", bootTime);
        putValue(jSONObject, "K203", elapsedRealtimeStr);
        putValue(jSONObject, "K204", timeZoneOffsetHours);
        return jSONObject.toString();
    }

    public static String getStorageInfo() {
        try {
            JSONObject jSONObject = new JSONObject();
            StringBuilder sb = new StringBuilder();
            byte[] fileData = StorageHelper.readFile("/proc/meminfo");
            if (fileData != null) {
                long memTotal = 0;
                long memFree = 0;
                int linesRead = 0;
                for (String str : new String(fileData).split("\n")) {
                    if (str.contains("MemTotal")) {
                        String[] splitn = str.split("\\s+");
                        if (splitn != null && splitn.length >= 3) {
                            try {
                                memTotal = Long.parseLong(splitn[1]) * 1024;
                            } catch (Exception ignored) {
                            }
                        }
                    } else if (str.contains("MemFree")) {
                        String[] splitm = str.split("\\s+");
                        if (splitm != null && splitm.length >= 3) {
                            try {
                                memFree = Long.parseLong(splitm[1]) * 1024;
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    linesRead++;
                    if (linesRead >= 4) {
                        break;
                    }
                }
                sb.append("-").append(memTotal);
                putValue(jSONObject, "K66", memTotal + "," + memFree);
            }
            String path = Environment.getDataDirectory().getPath();
            StatFs statFs = new StatFs(path);
            long blockCount = (long) statFs.getBlockCount();
            long blockSize = (long) statFs.getBlockSize();
            long dataTotalBytes = ((long) statFs.getBlockSize()) * blockCount;
            putValue(jSONObject, "K67", (((long) statFs.getAvailableBlocks()) * blockSize) + "," + dataTotalBytes);
            sb.append("-").append(dataTotalBytes);
            if (StorageHelper.isExternalMounted() && PermissionHelper.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                File externalStorageDirectory = StorageHelper.getExternalDir();
                StatFs statFs2 = new StatFs(externalStorageDirectory.getPath());
                long blockCount2 = (long) statFs2.getBlockCount();
                long blockSize3 = (long) statFs2.getBlockSize();
                long externalTotalBytes = ((long) statFs2.getBlockSize()) * blockCount2;
                putValue(jSONObject, "K68", (((long) statFs2.getAvailableBlocks()) * blockSize3) + "," + externalTotalBytes);
                sb.append("-").append(externalTotalBytes);
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(0);
            }
            putValue(jSONObject, "K65", sb.toString());
            return jSONObject.toString();
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String getBuildInfo() {
        JSONObject jSONObject = new JSONObject();
        putValue(jSONObject, "K11", Build.VERSION.RELEASE);

        if (Build.VERSION.SDK_INT >= 23) {
            putValue(jSONObject, "K12", Build.VERSION.SECURITY_PATCH);
        }
        putValue(jSONObject, "K13", Build.FINGERPRINT);
        putValue(jSONObject, "K14", Build.HARDWARE);
        putValue(jSONObject, "K15", Build.HOST);
        putValue(jSONObject, "K16", Build.TIME);
        putValue(jSONObject, "K17", Build.DEVICE);
        putValue(jSONObject, "K18", Build.MODEL);
        putValue(jSONObject, "K19", Build.BRAND);
        putValue(jSONObject, "K20", Build.PRODUCT);
        if (Build.VERSION.SDK_INT < 21) {
            putValue(jSONObject, "K21", Build.CPU_ABI + "," + Build.CPU_ABI2);
            putValue(jSONObject, "K900", Build.CPU_ABI);
            putValue(jSONObject, "K901", Build.CPU_ABI2);
        } else {
            StringBuilder sb = new StringBuilder();
            for (String item : Build.SUPPORTED_ABIS) {
                sb.append(item).append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            putValue(jSONObject, "K21", sb.toString());
            putValue(jSONObject, "K902", sb.toString());
        }
        putValue(jSONObject, "K22", Build.DISPLAY);
        putValue(jSONObject, "K23", Build.ID);
        putValue(jSONObject, "K24", Build.MANUFACTURER);
        putValue(jSONObject, "K25", Build.BOARD);
        putValue(jSONObject, "K26", Build.BOOTLOADER);
        putValue(jSONObject, "K27", Build.RADIO);
        putValue(jSONObject, "K28", Build.TAGS);
        putValue(jSONObject, "K29", Build.USER);
        putValue(jSONObject, "K903", Build.TYPE);
        putValue(jSONObject, "K904", Build.getRadioVersion());
        if (Build.VERSION.SDK_INT >= 23) {
            putValue(jSONObject, "K905", Build.VERSION.BASE_OS);
        }
        putValue(jSONObject, "K906", Build.VERSION.SDK_INT);
        putValue(jSONObject, "K907", Build.VERSION.CODENAME);
        putValue(jSONObject, "K908", Build.VERSION.INCREMENTAL);
        return jSONObject.toString();
    }

    public static String getScreenInfo() {
        try {
            JSONObject jSONObject = new JSONObject();
            Context context = ContextProvider.getContext();
            Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            DisplayHelper displayHelper = new DisplayHelper(d);
            DisplayMetrics dm = new DisplayMetrics();
            displayHelper.fillMetrics(dm);
            int brightness = 0;
            try {
                brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            } catch (Throwable ignored) {
            }

            putValue(jSONObject, "K111", String.format(Locale.US, "%dx%d", dm.widthPixels, dm.heightPixels));
            putValue(jSONObject, "K114", brightness);

            if (Build.VERSION.SDK_INT >= 7) {
                try {
                    if (powerManager == null) {
                        powerManager = (PowerManager) ContextProvider.getContext()
                                .getSystemService(Context.POWER_SERVICE);
                    }
                    putValue(jSONObject, "K115", powerManager.isScreenOn());

                } catch (SecurityException ignored) {
                }
            }
            return jSONObject.toString();
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String getAppInfo() {
        Context context = ContextProvider.getContext();
        JSONObject jSONObject = new JSONObject();

        synchronized (LOCK) {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            putValue(jSONObject, "K2", packageName);
            try {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
                putValue(jSONObject, "K3", applicationInfo.loadLabel(pm).toString());

                PackageInfo pInfo = pm.getPackageInfo(packageName, 0);
                putValue(jSONObject, "K4", pInfo.versionName);

                if (Build.VERSION.SDK_INT >= 9) {
                    putValue(jSONObject, "K850", pInfo.versionCode); //getVersionCode
                    putValue(jSONObject, "K851", pInfo.firstInstallTime); //getInstallTime
                    putValue(jSONObject, "K852", pInfo.lastUpdateTime); //getUpdateTime
                }
                putValue(jSONObject, "K853", applicationInfo.flags);

                if (Build.VERSION.SDK_INT >= 8) {
                    putValue(jSONObject, "K854", ActivityManager.isUserAMonkey() ? "1" : 0);
                }

                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
                putValue(jSONObject, "K855", resolveInfo.activityInfo.packageName);

            } catch (Throwable ignored) {
            }
        }
        return jSONObject.toString();
    }

    public static String getApkPath() {
        return Build.VERSION.SDK_INT > 8 ? ContextProvider.getContext().getPackageResourcePath() : "";
    }

    public static String getPackageName2() {
        try {
            return ContextProvider.getContext().getPackageName();
        } catch (Throwable ignored) {
        }
        return "";
    }

    // Creates the SDK's working directory under the app's files dir if missing
    public static String getWorkDirPath() {
        try {
            File filesDir = ContextProvider.getContext().getFilesDir();
            File workDir = new File(filesDir, "stee");
            if (!workDir.exists()) {
                workDir.mkdirs();
            }
            return workDir.getAbsolutePath();
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static int getVersionCode() {
        Context context = ContextProvider.getContext();
        PackageInfo packageInfo = null;
        try {
            synchronized (LOCK) {
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            }
        } catch (Throwable ignored) {
        }
        return packageInfo != null ? packageInfo.versionCode : -1;
    }

    public static String getVersionName() {
        String str = null;
        try {
            Context context = ContextProvider.getContext();
            PackageInfo packageInfo = null;
            synchronized (LOCK) {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            }
            if (packageInfo != null) {
                str = packageInfo.versionName;
            }
            return str;
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String getAudioInfo() {
        JSONObject jSONObject = new JSONObject();
        try {
            if (audioManager == null) {
                audioManager = (AudioManager) ContextProvider.getContext().getSystemService(Context.AUDIO_SERVICE);
            }
            putValue(jSONObject, "K800", audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
            putValue(jSONObject, "K801", audioManager.getRingerMode());

        } catch (Exception ignored) {
        }
        return jSONObject.toString();
    }

    public static String getBatteryInfo() {
        try {
            JSONObject jSONObject = new JSONObject();
            Intent registerReceiver = ContextProvider.getContext().getApplicationContext()
                    .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

            if (registerReceiver != null && Build.VERSION.SDK_INT >= 5) {
                putValue(jSONObject, "K90", registerReceiver.getIntExtra(BatteryManager.EXTRA_STATUS, 1));
                putValue(jSONObject, "K91", registerReceiver.getIntExtra(BatteryManager.EXTRA_HEALTH, 1));
                putValue(jSONObject, "K92", registerReceiver.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false));
                putValue(jSONObject, "K93", registerReceiver.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
                putValue(jSONObject, "K94", registerReceiver.getIntExtra(BatteryManager.EXTRA_SCALE, 0));
                putValue(jSONObject, "K95", registerReceiver.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0));
                putValue(jSONObject, "K96", registerReceiver.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0));
                putValue(jSONObject, "K97", registerReceiver.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0));
                putValue(jSONObject, "K98", registerReceiver.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
            }
            return jSONObject.toString();
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String getOpenGlInfo() {
        try {
            JSONObject jSONObject = new JSONObject();
            ActivityManager activityManager = (ActivityManager) ContextProvider.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT > 3) {
                putValue(jSONObject, "K61", activityManager.getDeviceConfigurationInfo().getGlEsVersion());
            }
            return jSONObject.toString();
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String getBluetoothInfo() {
        String address = null, name = null;
        JSONObject jSONObject = new JSONObject();
        Context context = ContextProvider.getContext();

        try {
            if (Build.VERSION.SDK_INT >= 3) {
                address = Settings.Secure.getString(context.getContentResolver(), "bluetooth_address");
                name = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
                if (address != null) {
                    putValue(jSONObject, "K80", address);
                    putValue(jSONObject, "K81", name);
                }
            }
        } catch (Exception e) {
            address = null;
        }

        if (PermissionHelper.hasPermission(Manifest.permission.BLUETOOTH)
                && Build.VERSION.SDK_INT >= 5) {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            try {
                if (23 <= Build.VERSION.SDK_INT || Build.VERSION.SDK_INT < 5) {
                    Object mVal;
                    for (String mName : new String[]{"mService", "mManagerService"}) {
                        Field declaredField = BluetoothAdapter.class.getDeclaredField(mName);
                        declaredField.setAccessible(true);
                        mVal = null;
                        if (defaultAdapter != null) {
                            mVal = declaredField.get(defaultAdapter);
                        }
                        if (mVal != null) {
                            Class<?> clazz = mVal.getClass();
                            Method getAddress = clazz.getDeclaredMethod("getAddress", new Class[0]);
                            Method getName = clazz.getDeclaredMethod("getName", new Class[0]);
                            if (getAddress != null) {
                                getAddress.setAccessible(true);
                                address = (String) getAddress.invoke(mVal, new Object[0]);
                            }
                            if (getName != null) {
                                getName.setAccessible(true);
                                name = (String) getName.invoke(mVal, new Object[0]);
                            }
                        }
                        if (NetworkHelper.isValidAddress(address)) {
                            break;
                        }
                        address = null;
                    }
                } else if (defaultAdapter != null && PermissionHelper.hasPermission(Manifest.permission.BLUETOOTH_ADMIN)) {
                    address = defaultAdapter.getAddress();
                    name = defaultAdapter.getName();
                }
            } catch (Throwable ignored) {
                address = null;
            }
            if (address != null) {
                putValue(jSONObject, "K82", address);
                putValue(jSONObject, "K83", name);
            }
        }
        return jSONObject.length() > 0 ? jSONObject.toString() : null;
    }

    public static String getCellLocationInfo() {
        JSONObject jSONObject = new JSONObject();
        if (!PermissionHelper.isReady()) {
            return "";
        }
        if (Build.VERSION.SDK_INT < 17) {
            return "";
        }
        try {
            switch (telephonyManager.getPhoneType()) {
                case TelephonyManager.PHONE_TYPE_GSM:
                    GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                    if (gsmCellLocation != null) {
                        putValue(jSONObject, "K701", String.valueOf(gsmCellLocation.getCid()));
                        putValue(jSONObject, "K700", String.valueOf(gsmCellLocation.getLac()));
                        putValue(jSONObject, "K707", String.valueOf(gsmCellLocation.getPsc()));
                        putValue(jSONObject, "K702", "gsm");
                    }
                    break;
                case TelephonyManager.PHONE_TYPE_CDMA:
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) telephonyManager.getCellLocation();
                    if (cdmaCellLocation != null) {
                        putValue(jSONObject, "K701", String.valueOf(cdmaCellLocation.getBaseStationId()));
                        putValue(jSONObject, "K700", String.valueOf(cdmaCellLocation.getNetworkId()));
                        putValue(jSONObject, "K703", String.valueOf(cdmaCellLocation.getSystemId()));
                        putValue(jSONObject, "K702", "cdma");
                        if (cdmaCellLocation.getBaseStationLatitude() != Integer.MAX_VALUE) {
                            DecimalFormat decimalFormat = new DecimalFormat("#.000000");
                            putValue(jSONObject, "K709", decimalFormat.format(
                                    cdmaCellLocation.getBaseStationLongitude() / 14400d));
                            putValue(jSONObject, "K710", decimalFormat.format(
                                    cdmaCellLocation.getBaseStationLatitude() / 14400d));
                        }
                    }
                    break;
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }

        putValue(jSONObject, "K720", getCellInfo());
        putValue(jSONObject, "K721", getNeighboringCells());
        return jSONObject.toString();
    }

    public static String getNeighboringCells() {
        JSONArray jSONArray = new JSONArray();
        if (!PermissionHelper.isReady()) {
            return "";
        }
        try {
            if (Build.VERSION.SDK_INT >= 17) {
                for (NeighboringCellInfo neighboringCellInfo : telephonyManager.getNeighboringCellInfo()) {
                    if (isValidPort(neighboringCellInfo.getLac())) {
                        JSONObject jSONObject = new JSONObject();
                        putValue(jSONObject, "cid", neighboringCellInfo.getCid());
                        putValue(jSONObject, "lac", neighboringCellInfo.getLac());
                        putValue(jSONObject, "psc", neighboringCellInfo.getPsc());
                        putValue(jSONObject, "rssi", neighboringCellInfo.getRssi());
                        putValue(jSONObject, "type", neighboringCellInfo.getNetworkType());
                        jSONArray.put(jSONObject);
                        // only the first neighbor with a valid LAC is reported
                        break;
                    }
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }

        return jSONArray.length() > 0 ? jSONArray.toString() : "";
    }

    public static String getLocationInfo() {
        JSONObject jSONObject = new JSONObject();
        if (!PermissionHelper.isReady()) {
            return "";
        }
        try {
            String provider;
            LocationManager locationManager = (LocationManager) ContextProvider.getContext()
                    .getSystemService(Context.LOCATION_SERVICE);
            List<String> list = locationManager.getProviders(true);
            if (list.contains(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (list.contains(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            } else {
                return "";
            }
            Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
            if (lastKnownLocation != null) {
                putValue(jSONObject, "K125", lastKnownLocation.getLatitude() + "," + lastKnownLocation.getLongitude());
                putValue(jSONObject, "K126", lastKnownLocation.getTime());
                putValue(jSONObject, "K127", lastKnownLocation.getAltitude());
                putValue(jSONObject, "K128", lastKnownLocation.getAccuracy());
                putValue(jSONObject, "K129", lastKnownLocation.getBearing());
            }
        } catch (Throwable ignored) {
            return "";
        }
        return jSONObject.length() > 0 ? jSONObject.toString() : "";
    }

    public static synchronized String getEncodedAppList() {
        JSONArray jSONArray = new JSONArray();
        ExecutorService executor = Executors.newFixedThreadPool(1);
        Callable<String> task = new AppListTask(jSONArray);
        Future<String> future = executor.submit(task);
        try {
            future.get(2000, TimeUnit.MILLISECONDS);
        } catch (Exception ignored) {
        }
        executor.shutdown();

        return jSONArray.length() > 0 && Build.VERSION.SDK_INT > 8
                ? Base64.encodeToString(StringHelper.compress(jSONArray.toString()), Base64.NO_WRAP | Base64.URL_SAFE)
                : "";
    }

    public static String getSdkVersion() {
        return Build.VERSION.SDK;
    }

    public static String getDeviceIds() {
        Context context = ContextProvider.getContext();
        JSONObject jSONObject = new JSONObject();

        try {
            putValue(jSONObject, "K46", SimHelper.getImei(0));
            putValue(jSONObject, "K48", SimHelper.getIccSerialNumber(0));
            putValue(jSONObject, "K50", SimHelper.getSubscriberId(0));
            putValue(jSONObject, "K51", SimHelper.getMeid(0));
            putValue(jSONObject, "K52", SimHelper.getPhoneNumber(0));

            if (SimHelper.getSimSlotCount() >= 2) {
                putValue(jSONObject, "K47", SimHelper.getImei(1));
                putValue(jSONObject, "K49", SimHelper.getIccSerialNumber(1));
                putValue(jSONObject, "K53", SimHelper.getSubscriberId(1));
                putValue(jSONObject, "K54", SimHelper.getMeid(1));
                putValue(jSONObject, "K55", SimHelper.getPhoneNumber(1));
            }

            putValue(jSONObject, "K56", Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            putValue(jSONObject, "K57", Build.SERIAL);
            return jSONObject.toString();

        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String getPhoneStateInfo() {
        JSONObject jSONObject = new JSONObject();
        try {
            putValue(jSONObject, "K1710", SimHelper.getDefaultSubscriptionId());
            putValue(jSONObject, "K1711", SimHelper.getSubscriptionId(0));
            putValue(jSONObject, "K1712", SimHelper.getSubscriptionId(1));
            putValue(jSONObject, "K1713", SimHelper.getSimOperator(0));
            putValue(jSONObject, "K1714", SimHelper.getSimOperator(1));
            putValue(jSONObject, "K1715", SimHelper.getSimOperatorName(0));
            putValue(jSONObject, "K1716", SimHelper.getSimOperatorName(1));
            putValue(jSONObject, "K1720", SimHelper.getActiveSubscriptionCount());
            putValue(jSONObject, "K1721", SimHelper.getSimCountryIso(0));
            putValue(jSONObject, "K1722", SimHelper.getSimCountryIso(1));
            putValue(jSONObject, "K1723", SimHelper.getSimState(0));
            putValue(jSONObject, "K1724", SimHelper.getSimState(1));
            return jSONObject.toString();
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String getSettingsInfo() {
        ContentResolver contentResolver = ContextProvider.getContext().getContentResolver();
        JSONObject jSONObject = new JSONObject();
        try {
            putValue(jSONObject, "K1500", Settings.System.getString(contentResolver, "bd_setting_i"));
            putValue(jSONObject, "K1501", Settings.System.getString(contentResolver, "mqBRboGZkQPcAkyk"));
            putValue(jSONObject, "K1502", Settings.System.getString(contentResolver, "dxCRMxhQkdGePGnp"));
            putValue(jSONObject, "K1503", Settings.System.getString(contentResolver, "dxCRMxhQDPkdGePG"));
            putValue(jSONObject, "K1504", Settings.System.getString(contentResolver, "com.baidu.deviceid"));

            putValue(jSONObject, "K1510", Settings.System.getString(contentResolver, "usb_mass_storage_enabled"));
            putValue(jSONObject, "K1511", Settings.System.getString(contentResolver, "development_settings_enabled"));
            putValue(jSONObject, "K1512", Settings.System.getString(contentResolver, "accelerometer_rotation"));
            putValue(jSONObject, "K1513", Settings.System.getString(contentResolver, "lock_pattern_autolock"));
            putValue(jSONObject, "K1514", Settings.System.getString(contentResolver, "lock_pattern_visible_pattern"));
            putValue(jSONObject, "K1515", Settings.System.getString(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE));
            putValue(jSONObject, "K1516", Settings.System.getString(contentResolver, "sound_effects_enabled"));
            putValue(jSONObject, "K1517", Settings.System.getString(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT));
            return jSONObject.toString();
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String getConfiguredWifi() {
        JSONArray jSONArray = new JSONArray();
        try {
            List configuredNetworks = wifiManager.getConfiguredNetworks();
            Map map = new HashMap();
            for (Object objConfig : configuredNetworks) {
                WifiConfiguration config = (WifiConfiguration) objConfig;
                if (!map.containsKey(config.SSID)) {
                    map.put(config.SSID, config.BSSID);
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("ssid", config.SSID);
                    jSONObject.put("bssid", config.BSSID);
                    jSONArray.put(jSONObject);
                }
            }
        } catch (Exception ignored) {
        }
        return jSONArray.length() > 0 ? jSONArray.toString() : "";
    }

    public static String getWifiScanResults() {
        JSONArray jSONArray = new JSONArray();
        try {
            List<ScanResult> scanResult = wifiManager.getScanResults();
            Map map = new HashMap();
            for (ScanResult result : scanResult) {
                if (!map.containsKey(result.SSID)) {
                    map.put(result.SSID, result.level);
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("ssid", result.SSID);
                    jSONObject.put("bssid", result.BSSID);
                    jSONObject.put("level", result.level);
                    jSONObject.put("frequency", result.frequency);
                    jSONArray.put(jSONObject);
                }
            }
        } catch (Exception ignored) {
        }
        return jSONArray.length() > 0 ? jSONArray.toString() : "";
    }

    public static String getWifiConnectionInfo() {
        JSONObject jSONObject = new JSONObject();
        if (telephonyManager != null) {
            try {
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                String ipAddress = getLocalIpAddress();
                String ssid = connectionInfo.getSSID();
                if (!StringHelper.isEmpty(ssid) && ssid.startsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
                putValue(jSONObject, "K74", connectionInfo.getBSSID()); //getBSSID
                putValue(jSONObject, "K75", NetworkHelper.formatWifiAddress(connectionInfo));
                putValue(jSONObject, "K78", ssid); //getSSID
                putValue(jSONObject, "K79", ipAddress); //getLocalIPAddress

                if (wifiManager.isWifiEnabled()) {
                    putValue(jSONObject, "K255",
                            NetworkHelper.formatIpv4(wifiManager.getDhcpInfo().gateway));
                }

                putValue(jSONObject, "K600", Integer.valueOf(connectionInfo.getLinkSpeed()));
                putValue(jSONObject, "K601", String.valueOf(connectionInfo.getRssi()));
                putValue(jSONObject, "K602", String.valueOf(connectionInfo.getNetworkId()));
                putValue(jSONObject, "K603", getWifiScanResults());
                putValue(jSONObject, "K604", getConfiguredWifi());
                putValue(jSONObject, "K1805", NetworkHelper.getDnsInfo());
                putValue(jSONObject, "K1806", NetworkHelper.getDnsServers());
                putValue(jSONObject, "K1807", NetworkHelper.getGatewayAddress());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jSONObject.toString();
    }

    public static String getProcessCmdline() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/"
                    + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            StringBuilder sb = new StringBuilder();
            int c;
            while ((c = reader.read()) > 0) {
                sb.append((char) c);
            }
            return sb.toString();

        } catch (Throwable ignored) {
            return "";
        } finally {
            try {
                if (reader != null)
                    reader.close();
            } catch (Throwable ignored) {
            }
        }
    }

    // Trust manager backed by the platform's trusted CA store
    private static X509TrustManager getPlatformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No platform X509TrustManager");
    }

    public static class PinnedCertManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            getPlatformTrustManager().checkServerTrusted(chain, authType);
            boolean succ = false;
            for (X509Certificate cert : chain) {
                Principal principal = cert.getSubjectX500Principal();
                String principalName = principal.getName();
                if (!StringHelper.isEmpty(principalName) && principalName.contains("*.sdk-host.example")) {
                    succ = true;
                    break;
                }
            }
            if (!succ) {
                throw new CertificateException();
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public static class SystemTrustManager implements javax.net.ssl.X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            getPlatformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public static String getSignatureHash() {
        try {
            Context context = ContextProvider.getContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            byte[] signatureData = packageInfo.signatures[0].toByteArray();
            return StringHelper.toHex(signatureData);
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String getVersion() {
        return "5.7.7";
    }

}
