package com.aldevia.countryflags;

import android.content.Context;

import java.util.Locale;

/**
 * Country flags as drawables named "flag_<iso code>".
 */
public class FlagUtil {

    /**
     * @return the drawable id of the country's flag, 0 when there is none
     */
    public static int getCountryFlagByISO(Context context, String iso) {
        if (iso == null) return 0;
        return context.getResources().getIdentifier("flag_" + iso.toLowerCase(Locale.US), "drawable", context.getPackageName());
    }
}
