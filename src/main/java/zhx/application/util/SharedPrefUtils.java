/*
 * Stores and reads simple values in one private SharedPreferences file named by SHARE_PREFS_NAME,
 * so every method here works on the same key space. Most operations come in a form taking a
 * Context and a form that uses the application object from MyApplication.getInstance() instead,
 * and both reach the same file. Writes go through an Editor and apply(), which updates the
 * in-memory copy at once and persists to disk in the background, so a read right after a put sees
 * the new value. Getters return the caller's default only when the key is absent.
 */
package zhx.application.util;

import android.content.Context;
import android.content.SharedPreferences;

import zhx.application.global.MyApplication;

/**
 * SharedPreference工具类
 */

public class SharedPrefUtils {
    /**
     * 保存在保存在手机里面的文件名称
     */
    private static final String SHARE_PREFS_NAME = "zhx";

    /**
     * 是否包含该字段
     */
    public static boolean containsKey(Context mContext, String key) {
        // Reads the same file every other method writes, so this reports a key of any stored type,
        // including one whose value is an empty string.
        SharedPreferences sp = mContext.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 存入Boolean类型值
     */
    public static void putBoolean(Context context, String key, boolean value) {
        // apply() returns before the value reaches disk. Because the Context and context-free
        // overloads share one file, either form can read the value back.
        context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * 存入Boolean类型值
     */
    public static void putBoolean(String key, boolean value) {
        // Uses the application object as the Context, so it works where no Activity is at hand.
        // MyApplication.getInstance() must already be non-null when this is called.
        MyApplication.getInstance().getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * 取出Boolean类型值
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // A key stored under another type, such as a String written by putString, makes getBoolean
        // throw ClassCastException rather than return defValue.
        return context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    /**
     * 取出Boolean类型值
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return MyApplication.getInstance().getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    /**
     * 存入String类型值
     */
    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * 存入String类型值
     */
    public static void putString(String key, String value) {
        MyApplication.getInstance().getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * 取出String类型值
     */
    public static String getString(Context context, String key, String defValue) {
        // defValue is returned only when the key is absent; a stored empty string is returned as
        // is.
        return context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * 取出String类型值
     */
    public static String getString(String key, String defValue) {
        return MyApplication.getInstance().getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * 移除指定键值对应的字符串
     *
     * @param context Context
     * @param key     移除键值对的key
     */
    public static void removeString(Context context, String key) {
        // Editor.remove drops the key whatever type it holds, so this also clears Boolean, Int or
        // Long values.
        context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    /**
     * 存入Int类型值
     */
    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /**
     * 存入Int类型值
     */
    public static void putInt(String key, int value) {
        MyApplication.getInstance().getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /**
     * 取出Int类型值
     */
    public static int getInt(Context context, String key, int defValue) {
        // A missing key yields defValue, e.g. getInt(ctx, "k", -1) returns -1 until putInt stores
        // a value under "k".
        return context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    /**
     * 取出Int类型值
     */
    public static int getInt(String key, int defValue) {
        return MyApplication.getInstance().getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    /**
     * 存入Long类型值
     */
    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    /**
     * 获取保存的Long
     *
     * @param context  上下文
     * @param key      key
     * @param defValue 未获取到则返回默认值
     * @return 获取到的Long
     */
    public static long getLong(Context context, String key, long defValue) {
        // Long values can only be read through this Context form, using the same key that putLong
        // wrote.
        return context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    /**
     * 移除指定键值对应的长整型数值
     *
     * @param context Context
     * @param key     移除键值对的key
     */
    public static void removeLong(Context context, String key) {
        // Performs the same removal as removeString; the name only tells callers what kind of
        // value the key held.
        context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    /**
     * Removes any number of keys in one edit. An empty argument list, or keys none of which are
     * present, leaves the file untouched.
     */
    public static void removeByKey(String... keys){
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        boolean isRemoved = false;
        for (String key : keys){
            // Checking contains first lets the method skip apply() entirely when nothing would
            // change.
            if (preferences.contains(key)){
                editor.remove(key);
                isRemoved = true;
            }
        }

        // One apply() commits all queued removals together, e.g. removeByKey("a", "b") with only
        // "a" present removes "a" and writes once.
        if (isRemoved){
            editor.apply();
        }

    }
}
