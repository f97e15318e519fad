/*
 * Holds the sign-up request body, which is filled through a builder and serialized by Gson under
 * the @Expose and @SerializedName names. SignUpForm.create takes the email and password and
 * returns a SignUpFormBuilder that wraps one private instance. Each builder setter writes straight
 * into that instance. Setting a non-null birthday also recomputes the rights field through
 * Validator. The nested UserCredentialsSubparam is a separate credentials pair with its own JSON
 * names, and the form itself never refers to it.
 */
package com.aldevia.main.models.json.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.UserRights;
import com.aldevia.main.utils.Validator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SignUpForm {

    @Expose
    @SerializedName(value = "email")
    private String email;
    @Expose
    @SerializedName(value = "password")
    private String password;
    @Expose
    @SerializedName(value = "sports")
    private List<SportType> sports;
    @Expose
    @SerializedName(value = "firstName")
    private String firstName;
    @Expose
    @SerializedName(value = "lastName")
    private String lastName;
    @Expose
    @SerializedName(value = "birthday")
    private Date birthday;
    @Expose
    @SerializedName(value = "isRightHand")
    private boolean isLefty;
    @Expose
    @SerializedName(value = "isMale")
    private boolean isMale;
    @Expose
    @SerializedName(value = "isNewsletter ")
    private boolean isSubscribedToNewsletter;
    @Expose
    @SerializedName(value = "parentEmail")
    private String parentEmail;

    private UserRights rights = UserRights.UserAdult;

    /**
     * Private, so forms are built only through create(); String.valueOf turns any CharSequence,
     * such as a StringBuilder, into an immutable String.
     */
    private SignUpForm(CharSequence email, CharSequence password) {
        this.email = String.valueOf(email);
        this.password = String.valueOf(password);
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public List<SportType> getSports() {
        return sports;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Date getBirthday() {
        return birthday;
    }

    public boolean isLefty() {
        return isLefty;
    }

    public boolean isMale() {
        return isMale;
    }

    public boolean isSubscribedToNewsletter() {
        return isSubscribedToNewsletter;
    }

    public String getParentEmail() {
        return parentEmail;
    }

    public UserRights getRights() {
        return rights;
    }

    /**
     * Entry point for building a form; email and password are fixed here and have no builder
     * setters.
     */
    public static SignUpFormBuilder create(CharSequence email, CharSequence password) {
        return new SignUpFormBuilder(email, password);
    }

    public static class UserCredentialsSubparam {

        @Expose
        @SerializedName(value = "IdentificationKey")
        private String email;
        @Expose
        @SerializedName(value = "Password")
        private String password;

        /**
         * Null arguments stay null instead of being converted, which is why the null check runs
         * before toString.
         */
        public UserCredentialsSubparam(CharSequence email, CharSequence password) {
            this.email = email != null ? email.toString() : null;
            this.password = password != null ? password.toString() : null;
        }
    }


    /**
     * Wraps exactly one form instance; every setter returns this so calls can be chained.
     */
    public static class SignUpFormBuilder {
        private SignUpForm info;

        private SignUpFormBuilder(CharSequence email, CharSequence password) {
            info = new SignUpForm(email, password);
        }

        public SignUpFormBuilder setName(CharSequence firstName, CharSequence lastName) {
            info.firstName = firstName != null ? firstName.toString() : null;
            info.lastName = lastName != null ? lastName.toString() : null;
            return this;
        }


        /**
         * Passing null clears the date but leaves rights at its previous value, either the
         * UserAdult default or whatever an earlier non-null date produced.
         */
        public SignUpFormBuilder setBirthday(Date birthday) {
            info.birthday = birthday;
            if (birthday != null) {
                info.rights = Validator.validateDateOfBirth(birthday);
            }
            return this;
        }

        public SignUpFormBuilder setParentalEmail(CharSequence parentEmail) {
            info.parentEmail = parentEmail != null ? parentEmail.toString() : null;
            return this;
        }

        public SignUpFormBuilder setIsRightHanded(boolean isLefty) {
            info.isLefty = isLefty;
            return this;
        }

        public SignUpFormBuilder setIsMale(boolean isMale) {
            info.isMale = isMale;
            return this;
        }

        public SignUpFormBuilder setIsSubscribedToNewsletter(boolean isSubscribedToNewsletter) {
            info.isSubscribedToNewsletter = isSubscribedToNewsletter;
            return this;
        }

        /**
         * Copies the varargs into a new ArrayList, so the stored list can be resized and does not
         * depend on the caller's array; calling with no arguments stores an empty list.
         */
        public SignUpFormBuilder setSport(SportType... types) {
            info.sports = new ArrayList<>(Arrays.asList(types));
            return this;
        }

        /**
         * Returns the same instance the builder has been writing into, so setters called
         * afterwards still change the returned form.
         */
        public SignUpForm create() {
            return info;
        }
    }
}
