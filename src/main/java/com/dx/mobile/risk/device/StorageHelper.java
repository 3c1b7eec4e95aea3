package com.dx.mobile.risk.device;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class StorageHelper {

    public static boolean isExternalMounted() {
        try {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static File getExternalDir() {
        return Environment.getExternalStorageDirectory();
    }

    // FLAG_ON when the external storage is mounted and can be written
    public static int getFlag() {
        return isExternalMounted() && getExternalDir().canWrite()
                ? DeviceInfoCollector.FLAG_ON : DeviceInfoCollector.FLAG_OFF;
    }

    public static byte[] readFile(String path) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int read;
            while ((read = in.read(buf)) > 0) {
                out.write(buf, 0, read);
            }
            return out.toByteArray();
        } catch (Throwable ignored) {
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
