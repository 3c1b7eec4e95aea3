/*
 * Parses a color string, returning 0 for null or empty input instead of calling Color.parseColor.
 */
package com.ixdato.safekeyboard.kit;

import android.graphics.Color;
import android.text.TextUtils;

public class DefaultValueUtil {
	
	public static int parseColor(String color){
		if(TextUtils.isEmpty(color)){
			return 0;
		}
		return Color.parseColor(color);
	}

}
