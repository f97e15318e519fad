/*
 * Flattens a server AutocompleteUserInfo into display fields: id, full name, gender flag, country
 * name and a flag drawable resource id. Both the country name and the flag are resolved through
 * the app-wide context from AldeViaApp.
 */
package com.aldevia.main.models;

import com.aldevia.countryflags.FlagUtil;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.models.json.response.AutocompleteUserInfo;

public class AutocompleteUser {

    //region private vars

    private int id;

    private String fullName;

    private boolean isMale;

    private String countryName;

    private int flagResId; // resource id of the country flag drawable

    //endregion

    //region constructor

    public AutocompleteUser() {
    }

    public AutocompleteUser(AutocompleteUserInfo userInfo) {
        id = userInfo.getUserID();
        // Joined with one space; by Java string concatenation, a null first or last name appears
        // as the text null.
        fullName = userInfo.getFirstName() + " " + userInfo.getLastName();
        isMale = userInfo.getIsMale();
        // With no country, the localized unknown string is used as the name, and the flag is
        // looked up for the code unknown.
        if (userInfo.getUserCountry() != null) {
            countryName = userInfo.getUserCountry().getName();
            // The flag resource is resolved from the country's ISO code.
            flagResId = FlagUtil.getCountryFlagByISO(AldeViaApp.Companion.getContext(), userInfo.getUserCountry().getISOCode());
        }else{
            countryName = AldeViaApp.Companion.getContext().getString(R.string.unknown);
            flagResId = FlagUtil.getCountryFlagByISO(AldeViaApp.Companion.getContext(), "unknown");
        }
    }
    //endregion

    //region getters/setters

    public String getFullName() {
        return fullName;
    }

    public boolean isMale() {
        return isMale;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getFlagResId() {
        return flagResId;
    }

    public int getId() {
        return id;
    }
    //endregion
}
