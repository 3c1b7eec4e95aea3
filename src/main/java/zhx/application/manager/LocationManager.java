package zhx.application.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import zhx.application.global.MyApplication;

/**
 * 定位：取系统最近一次的位置
 */
public class LocationManager {
    private static LocationManager instance;
    private Location mLocation;

    public static LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    public void initLocation() {
        Context context = MyApplication.getInstance();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        android.location.LocationManager lm = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return;
        }
        try {
            Location location = lm.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
            if (location == null) {
                location = lm.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
            }
            mLocation = location;
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public Location getLocation() {
        return mLocation;
    }
}
