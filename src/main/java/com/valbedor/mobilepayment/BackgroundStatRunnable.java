/*
 * Runnable that, when WxApiImpl.lifecycleCallback is set and the holder still counts as
 * foreground, reports one onBackground_WX event and clears the flag, so a repeat run does nothing.
 */
package com.valbedor.mobilepayment;

import android.util.Log;

class BackgroundStatRunnable implements Runnable {
    final WxApiImpl.ActivityLifecycleCb holder;

    BackgroundStatRunnable(WxApiImpl.ActivityLifecycleCb holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (WxApiImpl.lifecycleCallback != null && this.holder.isForeground) {
            Log.v("MicroMsg.SDK.WXApiImplV10.ActivityLifecycleCb", "WXStat trigger onBackground");
            StatReporter.trackCustomEvent(this.holder.context, "onBackground_WX", null);
            this.holder.isForeground = false;
        }
    }
}
