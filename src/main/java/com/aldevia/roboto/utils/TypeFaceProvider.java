/*
 * Loads typefaces from the app's fonts asset folder and caches them in a static map shared by
 * every caller, so each cache key is loaded from assets only once unless two threads miss it
 * together. Fonts are named either by bare asset name or by a family and weight pair turned into a
 * path.
 */
package com.aldevia.roboto.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TypeFaceProvider {

    private static final String TYPEFACE_EXTENSION = ".ttf";
    private static final String TYPEFACE_TEMPLATE = "%s%s-%s%s";
    private static final String TYPEFACE_FOLDER = "fonts/";
    /**
     * A concurrent map lets views built on different threads read and fill it; two threads missing
     * the same key may both load it, and the later put wins.
     */
    private static Map<String, Typeface> sTypeFaces = new ConcurrentHashMap<>();

    /**
     * Cached under the bare asset name, with folder and extension added only for loading; for
     * example "Lato-Bold" loads fonts/Lato-Bold.ttf.
     */
    public static Typeface getTypeFace(Context context, String typefaceAssetName) {
        Typeface typeface = sTypeFaces.get(typefaceAssetName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(),
                    TYPEFACE_FOLDER + typefaceAssetName + TYPEFACE_EXTENSION);
            sTypeFaces.put(typefaceAssetName, typeface);
        }
        return typeface;
    }

    public static Typeface getTypeFace(Context context, FontFamily fontFamilyName, FontType fontTypeName) {

        // Here the key is the full path, for example GILROY and Medium give
        // fonts/Gilroy-Medium.ttf, so a font reached through both overloads is cached under two
        // keys.
        String font = String.format(Locale.getDefault(), TYPEFACE_TEMPLATE, TYPEFACE_FOLDER, fontFamilyName.getName(), fontTypeName.getName(), TYPEFACE_EXTENSION);
        Typeface typeface = sTypeFaces.get(font);
        if (typeface == null) {
            Log.d("TypeFace", "Null");
            typeface = Typeface.createFromAsset(context.getAssets(),
                    font);
            sTypeFaces.put(font, typeface);
        }
        return typeface;
    }

    public enum FontFamily {

        LATO("Lato"), ROBOTO("Roboto"), GILROY("Gilroy");

        private String name;


        FontFamily(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Turns an attribute ordinal back into a constant: 0 is LATO, 1 ROBOTO, 2 GILROY, and any
         * other value throws ArrayIndexOutOfBoundsException.
         */
        public static FontFamily valueOf(int value) {
            return values()[value];
        }
    }

    public enum FontType {

        BOLD("Bold"), ITALIC("Italic"), LIGHT("Light"), REGULAR("Regular"), Medium("Medium"), Thin("Thin");

        private String name;

        FontType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Ordinals follow declaration order, 0 for BOLD through 5 for Thin; anything outside that
         * range throws.
         */
        public static FontType valueOf(int value) {
            return values()[value];
        }
    }
}
