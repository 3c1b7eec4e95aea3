/*
 * Reads typed values from org.json objects without throwing. The opt methods return the value when
 * the key exists and converts, and the given default otherwise. The WithCode methods and
 * checkValue also return a status: 501 means a value is present, 500 means null, empty or not
 * convertible, and 502 means the key is missing or json is null. The second part turns a key's
 * image names into drawables, and builds a pressed-state drawable when both the normal and the
 * touch image resolve.
 */
package com.ixdato.safekeyboard.jsonparse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;

import com.ixdato.safekeyboard.IxdaToConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;
import com.ixdato.safekeyboard.kit.ContextCompatFix;
import com.ixdato.safekeyboard.kit.ResourceUtilX;
import com.ixdato.safekeyboard.kit.ShapeUtil;
import com.ixdato.safekeyboard.test.ILove;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONFetchUtil {

    /**
     * A sentinel that optInt(json, key) and getIntWithCode return for missing or bad values. It is
     * public and not final, so changing it changes those defaults.
     */
    public static int DEFAULT_INT = -2000;

    public static String optString(JSONObject json, String key) {
        return optString(json, key, null);
    }

    public static String optString(JSONObject json, String key, String defaultValue) {
        if (json.has(key)) {
            try {
                // getString coerces non-string values, so the number 5 is returned as "5".
                return json.getString(key);
            } catch (JSONException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static int optInt(JSONObject json, String key) {
        return optInt(json, key, DEFAULT_INT);
    }

    public static int optInt(JSONObject json, String key, int def) {
        if (json.has(key)) {
            try {
                // getInt coerces numbers and numeric text: 3.9 gives 3 and "12" gives 12.
                // Non-numeric text throws and so returns def.
                return json.getInt(key);
            } catch (JSONException e) {
                return def;
            }
        }
        return def;
    }

    public static long optLong(JSONObject json, String key, long def) {
        if (json.has(key)) {
            try {
                return json.getLong(key);
            } catch (JSONException e) {
                return def;
            }
        }
        return def;
    }

    public static double optDouble(JSONObject json, String key, double def) {
        if (json.has(key)) {
            try {
                return json.getDouble(key);
            } catch (JSONException e) {
                return def;
            }
        }
        return def;
    }

    public static JSONObject optJSONObject(JSONObject json, String key) {
        return optJSONObject(json, key, null);
    }

    public static JSONObject optJSONObject(JSONObject json, String key, JSONObject def) {
        if (json.has(key)) {
            try {
                return json.getJSONObject(key);
            } catch (JSONException e) {
                return def;
            }
        }
        return def;
    }

    public static JSONArray optJSONArray(JSONObject json, String key) {
        return optJSONArray(json, key, null);
    }

    public static JSONArray optJSONArray(JSONObject json, String key, JSONArray def) {
        if (json.has(key)) {
            try {
                return json.getJSONArray(key);
            } catch (JSONException e) {
                return def;
            }
        }
        return def;
    }

    public static boolean optBoolean(JSONObject json, String key, boolean def) {
        if (json.has(key)) {
            try {
                return json.getBoolean(key);
            } catch (JSONException e) {
                return def;
            }
        }
        return def;
    }

    public static Pair<String, Integer> getStringWithCode(JSONObject json, String key) {
        if (json != null && json.has(key)) {
            // has is checked first, so isNull here means an explicit JSON null, reported as 500.
            if (json.isNull(key)) return Pair.create(null, 500);
            try {
                String value = json.getString(key);
                // An empty string is reported like null, as 500, so the caller cannot tell "" and
                // null apart.
                if (TextUtils.isEmpty(value)) {
                    return Pair.create(null, 500);
                } else {
                    return Pair.create(value, 501);
                }
            } catch (JSONException e) {
                return Pair.create(null, 500);
            }
        }
        return Pair.create(null, 502);
    }

    public static Pair<Integer, Integer> getIntWithCode(JSONObject json, String key) {
        int defaultInt = DEFAULT_INT;
        if (json != null && json.has(key)) {
            // The -2000 sentinel goes with codes 500 and 502; only code 501 means the int is real.
            if (json.isNull(key)) return Pair.create(defaultInt, 500);
            try {
                int value = json.getInt(key);
                return Pair.create(value, 501);

            } catch (JSONException e) {
                return Pair.create(defaultInt, 500);
            }
        }
        return Pair.create(defaultInt, 502);
    }

    public static Pair<JSONObject, Integer> getJsonObjectWithCode(JSONObject json, String key) {
        if (json != null && json.has(key)) {
            if (json.isNull(key)) return Pair.create(null, 500);
            try {
                JSONObject value = json.getJSONObject(key);
                return Pair.create(value, 501);

            } catch (JSONException e) {
                return Pair.create(null, 500);
            }
        }
        return Pair.create(null, 502);
    }

    public static int getInt(JSONObject json, String key) {
        // The default here is 0, unlike the -2000 of optInt(json, key), so a missing key and a
        // stored 0 look the same.
        return optInt(json, key, 0);
    }

    /**
     * Which optValue overload is used depends on the type of def; for example, optValue(json, "w",
     * 0L) goes to optLong.
     */
    public static int optValue(JSONObject json, String key, int def) {
        return optInt(json, key, def);
    }

    public static long optValue(JSONObject json, String key, long def) {
        return optLong(json, key, def);
    }

    public static double optValue(JSONObject json, String key, double def) {
        return optDouble(json, key, def);
    }

    public static boolean optValue(JSONObject json, String key, boolean def) {
        return optBoolean(json, key, def);
    }

    public static String optValue(JSONObject json, String key, String def) {
        return optString(json, key, def);
    }

    public static JSONArray optValue(JSONObject json, String key, JSONArray def) {
        return optJSONArray(json, key, def);
    }

    public static JSONObject optObject(JSONObject json, String key) {
        return optJSONObject(json, key);
    }

    public static JSONArray optArray(JSONObject json, String key) {
        return optJSONArray(json, key);
    }

    public static Pair<Integer, Integer> checkInt(JSONObject json, String key) {
        return getIntWithCode(json, key);
    }

    /**
     * @return 值与状态: 501 有值, 500 值为 null, 502 没有此键
     */
    public static Pair<Object, Integer> checkValue(JSONObject json, String key) {
        if (json != null && json.has(key)) {
            if (json.isNull(key)) return Pair.create(null, 500);
            // opt returns the stored value as it is: a String, Number, Boolean, JSONObject or
            // JSONArray.
            return Pair.create(json.opt(key), 501);
        }
        return Pair.create(null, 502);
    }

    /**
     * @param name 资源名
     * @return drawable资源id, 找不到时为0
     */
    public static int getResourceId(Context context, String name) {
        // Concatenation turns a null name into the text "null", so the lookup never gets a null
        // reference.
        name = "" + name;
        int drawId = ResourceUtilX.getDrawableId(context, name);
        // 0 means there is no drawable with that name, and callers check for it.
        if (drawId == 0) {
            return 0;
        }
        return drawId;
    }

    public static Drawable getKeyImage(Context context, KeyConfig keyinfo) {
        return createKeyDrawable(context, keyinfo.getImag(), keyinfo.getImag_touch());
    }

    public static Drawable getKeyBackgroundImage(Context context, KeyConfig keyConfig) {
        return createKeyDrawable(context, keyConfig.getBackgroundImag(), keyConfig.getBackgroundImag_touch());
    }

    public static Drawable createKeyDrawable(Context context, String imagName, String imgTouchName) {
        if (imagName != null) {
            // Android resource names are lowercase, so a name like "Key_Del" must become "key_del"
            // to match. Locale.ROOT avoids locale-specific case rules.
            imagName = imagName.toLowerCase(java.util.Locale.ROOT);
        }
        if (imgTouchName != null) {
            imgTouchName = imgTouchName.toLowerCase(java.util.Locale.ROOT);
        }
        int imgResource = TextUtils.isEmpty(imagName) ? 0 : getResourceId(context, imagName);
        int imgResourceTouch = TextUtils.isEmpty(imgTouchName) ? 0 : getResourceId(context, imgTouchName);
        Drawable drawable = null;
        // If only the touch image resolves, the result is null: a pressed image alone is not used.
        if (imgResourceTouch != 0 && imgResource != 0) {
            // 1. 有按下态的资源的时候
            drawable = ShapeUtil.createStateListDrawable(ContextCompatFix.getDrawable(context, imgResource), ContextCompatFix.getDrawable(context, imgResourceTouch));
        } else if (imgResourceTouch == 0 && imgResource != 0) {
            // 2. 没有按下态资源, 且有资源存在的情况
            drawable = ContextCompatFix.getDrawable(context, imgResource);
        } else {
            // 3. 没有资源的情况
            drawable = null;
        }
        // Printed only when IxdaToConfig.DEBUG is set; the names are shown after lowercasing.
        if (drawable == null && IxdaToConfig.DEBUG) {
            ILove.logWarn("ixdato_debug", "not found imgResouce " + imagName+","+imgTouchName);
        }
        return drawable;
    }
}
