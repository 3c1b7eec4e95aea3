/*
 * Parses color strings into Android color ints. In debug mode a bad string is reported through
 * CommonConstant.reportFatal and blue is returned instead; when a KeyConfig is given, the report
 * also holds that key's details. Outside debug mode the parse exception reaches the caller.
 */
package com.ixdato.safekeyboard.fix;

import android.graphics.Color;

import com.ixdato.safekeyboard.IxdaToConfig;
import com.ixdato.safekeyboard.constants.CommonConstant;
import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;

public class Except {

    /**
     * Passes no config, so a failure report holds only the color string.
     */
    public static int parseColor(String colorString) {
        return parseColorLogged(colorString, null);
    }

    public static int parseColorLogged(String colorString, KeyConfig config) {
        int color;
        if (IxdaToConfig.DEBUG)
        {
            try {
                color = Color.parseColor(colorString);
            } catch (Exception e) {
                StringBuffer sb = new StringBuffer();
                // The report starts with the rejected string; key content, position, width, type,
                // colors, text and the parent's class name follow only when a config is present.
                sb.append("错误的颜色值 ").append(colorString).append(",");


                if (config != null)
                    sb.append("keycontent:").append(config.getkeyContent()).append(",")
                            .append("坐标").append(config.getX()).append(",width:").append(config.getWidth()).append(",type:")
                            .append(config.getType()).append(",")
                            .append("背景色:").append(config.getBackground())
                            .append(",文字颜色:").append(config.getTextColor()).append(",text:").append(config.getText())
                            .append(",parent:").append(config.getParent().getClass().getName())
                            ;


                CommonConstant.reportFatal(
                        sb.toString()
                );
                // Fallback so drawing can go on, e.g. "#12" yields Color.BLUE, 0xFF0000FF.
                color = Color.BLUE;
            }
        }else
        {
            // A bad string here throws IllegalArgumentException from Color.parseColor straight to
            // the caller.
            color = Color.parseColor(colorString);
        }
        return color;
    }



}
