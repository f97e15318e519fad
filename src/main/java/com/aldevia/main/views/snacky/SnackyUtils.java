/*
 * Drawable helpers: one tints a drawable and one builds an empty bitmap drawable of a given size.
 */
package com.aldevia.main.views.snacky;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable helpers for the custom snackbars.
 *
 */
public class SnackyUtils {

    static Drawable tintDrawable(Drawable drawable, int tint) {
        Drawable wrapped = DrawableCompat.wrap(drawable);
        if (wrapped != null) {
            // mutate keeps the tint off any other drawable that shares the same constant state.
            wrapped = wrapped.mutate();
            DrawableCompat.setTint(wrapped, tint);
            return wrapped;
        }
        return null;
    }

    static  Drawable makeTransparentDrawable(Context context,
                                             int widthDP, int heightDP) {
        // A new ARGB_8888 bitmap starts fully transparent, and the two sizes are taken as pixels.
        Bitmap bitmap = Bitmap.createBitmap(widthDP,
                heightDP, Bitmap.Config.ARGB_8888);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
