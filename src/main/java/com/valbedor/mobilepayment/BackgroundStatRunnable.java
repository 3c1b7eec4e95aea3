package com.valbedor.mobilepayment;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

class BackgroundStatRunnable implements Runnable {
    final WxApiImpl.ActivityLifecycleCb holder;

    BackgroundStatRunnable(WxApiImpl.ActivityLifecycleCb holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (WxApiImpl.lifecycleCallback != null && this.holder.isForeground) {
            Log.v("MicroMsg.SDK.WXApiImplV10.ActivityLifecycleCb", "WXStat trigger onBackground");
            StatReporter.trackCustomEvent((Context) this.holder.context, "onBackground_WX", (Properties) null);
            this.holder.isForeground = false;
        }
    }
}
