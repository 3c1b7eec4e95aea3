/*
 * Looks up resource ids of the Context's package at run time by name. Styleable arrays and
 * attribute indexes come from reflecting over the generated R classes, and layout, string,
 * integer, drawable, style and view ids come from Resources.getIdentifier. Failed lookups return
 * null or 0 instead of throwing.
 */
package com.ixdato.safekeyboard.kit;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Field;

public class ResourceUtilX {

    /**
     * Loads the nested class "<package>.R$styleable" and returns the static field whose name
     * equals name exactly. Returns null when the class or field is absent, and any Throwable is
     * printed and also yields null, including a field that fails the int[] cast.
     */
    public static int[] getStyleableArray(Context context, String name) {
        String r = context.getPackageName() + ".R$styleable";

        try {
            Class<?> rStyleable = Class.forName(r);
            Field[] rStyleableFields = rStyleable.getFields();
            for (Field rStyleableField : rStyleableFields) {
                if (rStyleableField.getName().equals(name)) {
                    return (int[]) rStyleableField.get(null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the field name as layoutName + "_" + valName, so "KeyView" and "textSize" give
     * "KeyView_textSize". It then scans R's member classes for the one named "styleable" and
     * returns that field's int. Returns 0 when nothing matches or on any Throwable, and 0 is also
     * a real index.
     */
    public static int getStyleableId(Context context, String layoutName, String valName) {
        String r = context.getPackageName() + ".R";
        String rData = layoutName + "_" + valName;
        try {
            Class<?>[] rDatas = Class.forName(r).getClasses();
            for (Class<?> data : rDatas) {
                if (data.getSimpleName().equals("styleable")) {
                    Field[] rStyleableFields = data.getFields();
                    for (Field rStyleableField : rStyleableFields) {
                        if (rStyleableField.getName().equals(rData)) {
                            return (Integer) rStyleableField.get(null);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * getIdentifier returns 0 when no resource of that type and name exists, and the same holds
     * for the sibling lookups below.
     */
    public static int getLayoutId(Context context, String layoutName) {
        Resources resources = context.getResources();
        return resources.getIdentifier(layoutName, "layout", context.getPackageName());
    }

    public static int getStringId(Context context, String layoutName) {
        Resources resources = context.getResources();
        return resources.getIdentifier(layoutName, "string", context.getPackageName());
    }

    public static int getIntegerId(Context context, String name) {
        Resources resources = context.getResources();
        return resources.getIdentifier(name, "integer", context.getPackageName());
    }

    public static int getDrawableId(Context context, String name) {
        Resources resources = context.getResources();
        return resources.getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getStyleId(Context context, String name) {
        Resources resources = context.getResources();
        return resources.getIdentifier(name, "style", context.getPackageName());
    }

    public static int getViewId(Context context, String layoutName) {
        Resources resources = context.getResources();
        return resources.getIdentifier(layoutName, "id", context.getPackageName());
    }
}
