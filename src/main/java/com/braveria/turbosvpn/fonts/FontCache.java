/*
 * Loads typefaces from the app's fonts asset folder and caches them by file name in a static map,
 * so each file is read once. For example, loadTypeface("a.ttf", ctx) reads fonts/a.ttf on the
 * first call and returns the cached object on later calls.
 */
package com.braveria.turbosvpn.fonts;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {
    private static HashMap<String, Typeface> typefaces = new HashMap<>();

    public static Typeface loadTypeface(String str, Context context) {
        Typeface typeface = typefaces.get(str);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + str);
            } catch (Exception unused) {
                // A failure returns null without caching anything, so a later call tries the asset
                // again.
                return null;
            }
            typefaces.put(str, typeface);
        }
        return typeface;
    }
}
