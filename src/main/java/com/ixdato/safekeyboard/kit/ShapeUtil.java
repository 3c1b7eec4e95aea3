/*
 * Builds key backgrounds that react to the pressed state: a ColorStateList, a StateListDrawable,
 * and a GradientDrawable whose size, radius and stroke are given in dp and converted with
 * IxdatoTool.dpToPx.
 */
package com.ixdato.safekeyboard.kit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class ShapeUtil {
    /**
     * ColorStateList uses the first state set that matches. A pressed view gets pressed, any other
     * view gets normal, and the empty last set acts as the fallback.
     */
    public static ColorStateList createColorStateList(int normal,int pressed){
        int[] colors = {normal,pressed,normal};
        int[][] states = new int[3][];
        states[0] = new int[] {-android.R.attr.state_pressed};
        states[1] = new int[] {android.R.attr.state_pressed};
        states[2] = new int[] {};
        return new ColorStateList(states,colors);
    }

    /**
     * @param defaultdraw 普通背景
     * @param presseddraw pressed背景
     * @return 聚合背景
     */
    public static StateListDrawable createStateListDrawable(Drawable defaultdraw, Drawable presseddraw) {
        // Pressed is added first because StateListDrawable picks the first matching entry.
        StateListDrawable bg = new StateListDrawable();
        // color_pressed
        bg.addState(new int[]{android.R.attr.state_pressed}, presseddraw);
        // color_normal
        bg.addState(new int[]{-android.R.attr.state_pressed}, defaultdraw);
        return bg;
    }

    /**
     * Size is set only when both width and height are positive. Radius and stroke apply only when
     * their pixel values are above 0, so 0 dp gives square corners and no border.
     */
    public static GradientDrawable createGradientDrawable(Context context, int color, double strokeWidth, int strokeColor, int strokeColorDisable, int width, int height, int radius) {
        GradientDrawable drawableNormal_gradientbg_dis_ori = new GradientDrawable();
        drawableNormal_gradientbg_dis_ori.setGradientType
                (GradientDrawable.RECTANGLE);

        if (width > 0 && height > 0) {
            drawableNormal_gradientbg_dis_ori.setSize(IxdatoTool.dpToPx(context, width), IxdatoTool.dpToPx(context, height));
        }
        int radiusInt = IxdatoTool.dpToPx(context, radius);
        if (radiusInt > 0) {
            drawableNormal_gradientbg_dis_ori.setCornerRadius(radiusInt);
        }

        drawableNormal_gradientbg_dis_ori.setColor(color);
        int strokeWidthInt = IxdatoTool.dpToPx(context, (float) strokeWidth);
        if (strokeWidthInt > 0) {
            drawableNormal_gradientbg_dis_ori.setStroke(strokeWidthInt, strokeColor);
        }
        return drawableNormal_gradientbg_dis_ori;
    }
}
