/*
 * Loads typefaces from the app's assets and caches each one in a static map keyed by its asset
 * path.
 */
package com.ixdato.safekeyboard.kit;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCacheUtil {
	
	private static HashMap<String, Typeface>  typefaceCache= new HashMap<String, Typeface>();
	public static Typeface loadTypeface(String fontUrl, Context context){
		 Typeface typeface = typefaceCache.get(fontUrl);
		 if(typeface==null){
			 try{
				 typeface = Typeface.createFromAsset(context.getAssets(), fontUrl);
			 }catch (Exception e) {
				 typeface = null;
			}
			
			 // A failed load returns null and is not cached, so the same path is tried again on
			 // the next call.
			 if(typeface!=null){
				 typefaceCache.put(fontUrl, typeface);
			 }
		 }
		return typeface;
	}

}
