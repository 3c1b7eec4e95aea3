package com.dx.mobile.risk.device;

import android.content.Context;

import java.lang.reflect.Method;

// The context the collector reads the device through: the one the host app hands over with init,
// else the running application found through ActivityThread.
public class ContextProvider {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        if (context == null) {
            try {
                Method currentApplication = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication");
                context = (Context) currentApplication.invoke(null);
            } catch (Throwable ignored) {
            }
        }
        return context;
    }
}
