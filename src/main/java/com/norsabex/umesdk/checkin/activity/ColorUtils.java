/*
 * Turns color strings into color ints, falling back to grey #858585 when the text fails a shape
 * check.
 */
package com.norsabex.umesdk.checkin.activity;

import android.graphics.Color;
import android.text.TextUtils;

public final class ColorUtils {
	public static int parseColorOrDefault(String color) {
		if (isValidColor(color)) {
			return Color.parseColor(color);
		} else {
			return Color.parseColor("#858585");
		}
	}

	/**
	 * Checks only that the text is non-empty, seven characters long and starts with "#": "#1A2B3C"
	 * passes, while "#FFF" and "1A2B3C7" fail.
	 */
	public static boolean isValidColor(String color) {
		if (TextUtils.isEmpty(color)) {
			return false;
		}

		if (color.length() != 7) {
			return false;
		}

		if (!color.startsWith("#")) {
			return false;
		}

		return true;
	}
}
