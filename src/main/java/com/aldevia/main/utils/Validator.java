/*
 * Checks user input such as emails, phone numbers and passwords, and maps an age to a level of
 * user rights. Most checks go through the private two-argument validate, which returns EMPTY,
 * INVALID or VALID. Static helpers turn that result into a boolean and show toasts through
 * DialogManager. The instance built by with() turns it into a resource message, or null.
 */
package com.aldevia.main.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.UserRights;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * function to validate user input.
 */
public final class Validator {
    /**
     * Held weakly so the validator does not keep the context alive. Once the context is collected,
     * validate returns null even for bad input.
     */
    private WeakReference<Context> wContext;

    private Validator(final Context context) {
        wContext = new WeakReference<>(context);
    }

    public static Validator with(final Context context) {
        return new Validator(context);
    }

    public String validate(final CharSequence in, String... params) {
        return validate(ValidationType.ANY, in, params);
    }

    /**
     * Password and email get their own invalid messages. Any other invalid type, in practice PHONE
     * since ANY is never invalid, formats params[0], so params needs one element. EMPTY gives the
     * empty-field text, VALID gives null, and no toast is shown.
     */
    public String validate(final ValidationType vType, final CharSequence in, String... params) {
        final ValidationResult result = validate(vType, in);

        String err = null;
        final Context context = wContext.get();
        if (context != null) {
            switch (result) {
                case INVALID:
                    switch (vType) {
                        case PASSWORD:
                            err = context.getString(R.string.password_requirements);
                            break;
                        case EMAIL:
                            err = context.getString(R.string.err_email_format);
                            break;
                        default:
                            err = String.format(Locale.getDefault(), context.getString(R.string.toast_error_invalid), params[0]);
                            break;
                    }
                    break;
                case EMPTY:
                    err = context.getString(R.string.err_field_empty);
                    break;
            }
        }
        return err;
    }

    public static boolean validateEmail(String email) {
        return validateEmail(email, AldeViaApp.getContext().getString(R.string.e_mail));
    }

    public static boolean validateEmail(CharSequence email, String emailString) {
        ValidationResult validationResult = validate(ValidationType.EMAIL, email, emailString);
        // Only an invalid format raises this toast; empty input already raised the empty toast
        // inside the private validate.
        if (validationResult == ValidationResult.INVALID) {
            DialogManager.showToasty(String.format(AldeViaApp.getContext().getString(R.string.toast_error_invalid), emailString));
        }
        return (validationResult == ValidationResult.VALID);
    }

    public static UserRights validateDateOfBirth(Date date) {
        // Under 13 years gives UserAllParental, 13 to 17 gives UserPartitialParental, and 18 or
        // more gives UserAdult; a 15-year-old gets the middle level.
        int differenceInYears = DateUtils.getDifferenceInYears(date, new Date());
        if (differenceInYears < 13) {
            return UserRights.UserAllParental;
        } else if (differenceInYears < 18) {
            return UserRights.UserPartitialParental;
        } else {
            return UserRights.UserAdult;
        }
    }

    public static boolean validatePassword(CharSequence pass) {
        // Empty input shows the empty toast, but a weak password returns false with no toast.
        ValidationResult result = validate(ValidationType.PASSWORD, pass, AldeViaApp.getContext().getString(R.string.password));
        return (result == ValidationResult.VALID);

    }

    public static boolean validateNewPassword(String p1, String p2) {
        // Checks equality only; strength is not checked here.
        if (!p1.equals(p2)) {
            DialogManager.showToasty(AldeViaApp.getContext().getString(R.string.toast_error_pass_is_not_equals));
            return false;
        }
        return true;
    }


    public static boolean validatePhoneNo(CharSequence phone) {
        ValidationResult validationResult = validate(ValidationType.PHONE, phone, AldeViaApp.getContext().getString(R.string.phone_number));
        if (validationResult == ValidationResult.INVALID) {
            DialogManager.showToasty(AldeViaApp.getContext().getString(R.string.toast_error_phone_num_is_invalid));
        }
        return (validationResult == ValidationResult.VALID);
    }

    public static boolean validateString(final CharSequence role, final String s) {
        // ANY is never INVALID, so this is true exactly when role is non-empty; s names the field
        // in the empty toast.
        return (validate(ValidationType.ANY, role, s) == ValidationResult.VALID);
    }

    private static ValidationResult validate(ValidationType type, CharSequence in, String toastErrorString) {
        ValidationResult result = validate(type, in);
        if (result == ValidationResult.EMPTY) {
            DialogManager.showToasty(String.format(AldeViaApp.getContext().getString(R.string.toast_error_empty), toastErrorString));
        }
        return result;
    }

    private static ValidationResult validate(final ValidationType vType, final CharSequence in) {

        // Null, empty text or a String equal to "null" counts as EMPTY before any format check, so
        // an empty email is EMPTY, never INVALID.
        if (TextUtils.isEmpty(in) || in.equals("null")) {
            return ValidationResult.EMPTY;
        }

        switch (vType) {
            case EMAIL:
                return ValidationResult.fromBoolean(Patterns.EMAIL_ADDRESS.matcher(in).matches());
            case PASSWORD:
                return ValidationResult.fromBoolean(isValidPassword(in));
            case PHONE:
                return ValidationResult.fromBoolean(Patterns.PHONE.matcher(in).matches());
        }

        // ANY passes once the input is non-empty.
        return ValidationResult.VALID;
    }

    /**
     * Requires at least 8 characters, including an uppercase letter, a lowercase letter, a digit
     * and a listed symbol. "Abcdef1!" passes, and "Abcdefg1" fails for lack of a symbol. Every
     * pattern is compiled on each call.
     */
    public static boolean isValidPassword(CharSequence password) {
        if (password.length() < 8) return false;

        Pattern pattern = Pattern.compile("[A-Z]");
        Matcher matcher = pattern.matcher(password);
        if (!matcher.find()) return false;

        pattern = Pattern.compile("[a-z]");
        matcher = pattern.matcher(password);
        if (!matcher.find()) return false;

        pattern = Pattern.compile("[0-9]");
        matcher = pattern.matcher(password);
        if (!matcher.find()) return false;

        pattern = Pattern.compile(".*[~`!@#$%^&*()\\-_=+{}\\[\\]\\\\|;:\"<>,./?].*");
        matcher = pattern.matcher(password);
        if (!matcher.matches()) return false;

        return true;
    }

    // ================================================================================================
    // Enums
    // ================================================================================================

    public enum ValidationType {
        EMAIL,
        PASSWORD,
        PHONE,
        ANY
    }

    public enum ValidationResult {
        EMPTY,
        INVALID,
        VALID;

        /**
         * Never yields EMPTY; emptiness is decided before this is called.
         */
        public static ValidationResult fromBoolean(boolean valid) {
            return valid ? ValidationResult.VALID : ValidationResult.INVALID;
        }
    }
}
