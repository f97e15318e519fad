package com.aldevia.main.utils.databinding;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.viewmodel.SignUpViewModel;

import java.util.List;

/**
 * Two-way converters between the sign-up form's texts and its model values.
 */
public class BindingConverters {

    public static SignUpViewModel.Gender stringToGender(String text) {
        for (SignUpViewModel.Gender gender : SignUpViewModel.Gender.values()) {
            if (gender.getName().equals(text)) return gender;
        }
        return SignUpViewModel.Gender.All;
    }

    public static String genderToString(SignUpViewModel.Gender gender) {
        return gender == null ? "" : gender.getName();
    }

    /**
     * @return true for the right hand, false for the left one, null for any other text
     */
    public static Boolean stringToHandy(String text) {
        if (AldeViaApp.getContext().getString(R.string.hand_right).equals(text)) return true;
        if (AldeViaApp.getContext().getString(R.string.hand_left).equals(text)) return false;
        return null;
    }

    public static String handyToString(boolean isRightHand) {
        return AldeViaApp.getContext().getString(isRightHand ? R.string.hand_right : R.string.hand_left);
    }

    /**
     * "Tennis, Padel" for the list of those sports.
     */
    public static String asNames(List<SportType> sports) {
        StringBuilder names = new StringBuilder();
        for (SportType sport : sports) {
            if (names.length() > 0) names.append(", ");
            names.append(sport.getName());
        }
        return names.toString();
    }
}
