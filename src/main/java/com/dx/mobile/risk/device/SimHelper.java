package com.dx.mobile.risk.device;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

// Per-slot SIM readings. Each needs READ_PHONE_STATE; without it, or where the platform
// refuses, a reading is "" (numbers -1).
public class SimHelper {

    private static TelephonyManager telephonyManager;

    public static void init(TelephonyManager manager) {
        telephonyManager = manager;
    }

    private static boolean ready() {
        return telephonyManager != null && PermissionHelper.hasPermission(Manifest.permission.READ_PHONE_STATE);
    }

    private static SubscriptionManager subscriptionManager() {
        return (SubscriptionManager) ContextProvider.getContext()
                .getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    }

    // the manager of the SIM in the slot; slot 0 falls back to the default one, other slots without
    // a subscription have none (the caller's catch turns that into "")
    private static TelephonyManager forSlot(int slot) {
        if (Build.VERSION.SDK_INT >= 24) {
            int subId = getSubscriptionId(slot);
            if (subId != -1) {
                return telephonyManager.createForSubscriptionId(subId);
            }
        }
        return slot == 0 ? telephonyManager : null;
    }

    private interface Reading {
        String of(TelephonyManager manager);
    }

    // a reading of the SIM in the slot, or "" (no permission, no such SIM, or the platform refuses)
    private static String read(int slot, Reading reading) {
        if (!ready()) {
            return "";
        }
        try {
            return reading.of(forSlot(slot));
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static int getSimSlotCount() {
        if (telephonyManager == null) {
            return 0;
        }
        return Build.VERSION.SDK_INT >= 23 ? telephonyManager.getPhoneCount() : 1;
    }

    public static String getImei(int slot) {
        if (!ready()) {
            return "";
        }
        try {
            return Build.VERSION.SDK_INT >= 26 ? telephonyManager.getImei(slot)
                    : Build.VERSION.SDK_INT >= 23 ? telephonyManager.getDeviceId(slot)
                    : telephonyManager.getDeviceId();
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String getMeid(int slot) {
        if (!ready() || Build.VERSION.SDK_INT < 26) {
            return "";
        }
        try {
            return telephonyManager.getMeid(slot);
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String getIccSerialNumber(int slot) {
        return read(slot, TelephonyManager::getSimSerialNumber);
    }

    public static String getSubscriberId(int slot) {
        return read(slot, TelephonyManager::getSubscriberId);
    }

    public static String getPhoneNumber(int slot) {
        return read(slot, TelephonyManager::getLine1Number);
    }

    public static int getDefaultSubscriptionId() {
        return Build.VERSION.SDK_INT >= 24 ? SubscriptionManager.getDefaultSubscriptionId() : -1;
    }

    public static int getSubscriptionId(int slot) {
        if (!ready() || Build.VERSION.SDK_INT < 22) {
            return -1;
        }
        try {
            SubscriptionInfo info = subscriptionManager().getActiveSubscriptionInfoForSimSlotIndex(slot);
            if (info != null) {
                return info.getSubscriptionId();
            }
        } catch (Throwable ignored) {
        }
        return -1;
    }

    public static int getActiveSubscriptionCount() {
        if (!ready() || Build.VERSION.SDK_INT < 22) {
            return -1;
        }
        try {
            return subscriptionManager().getActiveSubscriptionInfoCount();
        } catch (Throwable ignored) {
        }
        return -1;
    }

    public static String getSimOperator(int slot) {
        return read(slot, TelephonyManager::getSimOperator);
    }

    public static String getSimOperatorName(int slot) {
        return read(slot, TelephonyManager::getSimOperatorName);
    }

    public static String getSimCountryIso(int slot) {
        return read(slot, TelephonyManager::getSimCountryIso);
    }

    public static int getSimState(int slot) {
        if (telephonyManager == null) {
            return -1;
        }
        try {
            return Build.VERSION.SDK_INT >= 26 ? telephonyManager.getSimState(slot) : telephonyManager.getSimState();
        } catch (Throwable ignored) {
        }
        return -1;
    }
}
