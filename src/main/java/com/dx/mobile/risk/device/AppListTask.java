package com.dx.mobile.risk.device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONArray;

import java.util.List;
import java.util.concurrent.Callable;

// Fills the array with the package names of the installed apps (run with a time limit by the caller).
public class AppListTask implements Callable<String> {

    private final JSONArray jSONArray;

    public AppListTask(JSONArray jSONArray) {
        this.jSONArray = jSONArray;
    }

    @Override
    public String call() {
        PackageManager pm = ContextProvider.getContext().getPackageManager();
        List<PackageInfo> packages;
        synchronized (DeviceInfoCollector.LOCK) {
            packages = pm.getInstalledPackages(0);
        }
        for (PackageInfo info : packages) {
            jSONArray.put(info.packageName);
        }
        return jSONArray.toString();
    }
}
