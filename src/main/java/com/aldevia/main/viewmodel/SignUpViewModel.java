/*
 * Backs a sign-up screen: public MutableLiveData fields that the UI writes collect names, email,
 * password, parental email, handedness, gender and newsletter choice, while private LiveData hold
 * sports and birth date. Derived LiveData turn the sport list into a label and a tennis flag, and
 * the birth date into a UserRights value. signUp(boolean) snapshots every field into a SignUpForm
 * and validates it field by field into the error LiveData. Only with no error and no request in
 * flight does it either register a new account or update the current profile for a rejoin. Both
 * paths chain their server calls and end by posting the form to the ready LiveData.
 */
package com.aldevia.main.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.ProfileUpdateFilter;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.UserProfileExtraDataType;
import com.aldevia.main.consts.enums.UserRights;
import com.aldevia.main.models.json.params.SignUpForm;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.utils.DialogManager;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.SharedPreferencesManager;
import com.aldevia.main.utils.Validator;
import com.aldevia.main.utils.databinding.BindingConverters;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class SignUpViewModel extends LoadingViewModel {

    /**
     * Non-empty placeholder handed to the validator when a field counts as filled in
     */
    private static final String MSG_FINE = "!";

    /**
     * Pairs a user-facing validation message with the field it concerns; the constructor is
     * private, so only signUp creates instances.
     */
    public static class SignupErrorCause {
        private String message;
        private SignupError cause;

        private SignupErrorCause(String message, SignupError cause) {
            this.message = message;
            this.cause = cause;
        }

        public String getMessage() {
            return message;
        }

        public SignupError getCause() {
            return cause;
        }
    }

    /**
     * One value per field checked in signUp, listed in the same order the checks run.
     */
    public enum SignupError {
        F_NAME,
        L_NAME,
        EMAIL,
        PASS,
        BDAY,
        PARENTAL,
        GENDER,
        SPORTS
    }

    /**
     * Labels are read from string resources once, when the enum is first loaded, through the
     * application context, so that context must exist by then; All is the unselected default and
     * fails gender validation.
     */
    public enum Gender {
        /**
         * Gson writes and reads All under this serialized name rather than the constant name.
         */
        @SerializedName("Select gender")
        All(R.string.all), Male(R.string.male), Female(R.string.female);

        String genderName;

        Gender(int name) {
            genderName = AldeViaApp.Companion.getContext().getResources().getString(name);
        }

        public String getName() {
            return genderName;
        }

        public String toString() {
            return getName();
        }
    }

    /**
     * Holds the last validation failure from signUp, or null after a run where every check passed.
     */
    private MutableLiveData<SignupErrorCause> mError;
    /**
     * Receives the submitted form once the register or rejoin request chain completes.
     */
    private MutableLiveData<SignUpForm> ready;
    public MutableLiveData<String> nameFirst;
    public MutableLiveData<String> nameLast;
    public MutableLiveData<String> email;
    public MutableLiveData<String> password;
    public MutableLiveData<String> emailParental;
    public MutableLiveData<Boolean> isRightHand;
    public MutableLiveData<Gender> gender;
    public MutableLiveData<Boolean> isSubscribed;
    /**
     * sportName and enableSportHand are derived from this list and update whenever setSport
     * changes it.
     */
    private MutableLiveData<List<SportType>> sport;
    private LiveData<String> sportName;
    private LiveData<Boolean> enableSportHand;
    private MutableLiveData<Calendar> date;
    /**
     * Starts as UserAdult and afterwards follows the rights computed from each new birth date.
     */
    private MediatorLiveData<UserRights> ageRestrictions;


    public SignUpViewModel() {
        mError = new MutableLiveData<>();
        ready = new MutableLiveData<>();
        nameFirst = new MutableLiveData<>();
        nameLast = new MutableLiveData<>();
        email = new MutableLiveData<>();
        emailParental = new MutableLiveData<>();
        password = new MutableLiveData<>();
        // Defaults are right-handed, gender All (which signUp rejects until it is changed) and
        // subscribed to the newsletter.
        isRightHand = new MutableLiveData<>(true);
        gender = new MutableLiveData<>(Gender.All);
        isSubscribed = new MutableLiveData<>(true);
        sport = new MutableLiveData<>();
        sportName = Transformations.map(sport, new Function1<List<SportType>, String>() {
            @Override
            public String invoke(List<SportType> list) {
                // A null list, meaning nothing has been chosen yet, yields an empty label instead
                // of a formatted name list.
                if (list == null)
                    return "";
                else
                    return BindingConverters.asNames(list);
            }
        });
        enableSportHand = Transformations.map(sport, new Function1<List<SportType>, Boolean>() {
            @Override
            public Boolean invoke(List<SportType> list) {
                // The hand selector is enabled only when Tennis is among the chosen sports; a null
                // list or a list without Tennis gives false.
                return list != null && list.contains(SportType.Tennis);
            }
        });
        date = new MutableLiveData<>();
        ageRestrictions = new MediatorLiveData<>();
        // Each date change is mapped through validateDateOfBirth and the result is forwarded into
        // the mediator, which lets the mediator also carry an initial value of its own.
        ageRestrictions.addSource(Transformations.map(date, new Function1<Calendar, UserRights>() {
            @Override
            public UserRights invoke(Calendar calendar) {
                return Validator.validateDateOfBirth(calendar.getTime());
            }
        }), new Observer<UserRights>() {
            @Override
            public void onChanged(UserRights userRights) {
                ageRestrictions.setValue(userRights);
            }
        });

        // Gives observers a value before any birth date is chosen, since the mapped source emits
        // only once date has a value.
        ageRestrictions.setValue(UserRights.UserAdult);
    }

    public LiveData<Calendar> getDate() {
        return date;
    }

    public LiveData<UserRights> getAgeRestrictions() {
        return ageRestrictions;
    }

    /**
     * Reuses the stored Calendar when one exists and mutates it in place before setting it back,
     * so fields not set here, such as time of day, carry over; month is zero-based, so
     * setDate(2010, 0, 15) stores 15 January 2010.
     */
    public void setDate(int year, int month, int day) {
        Calendar c = getCalendar();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        date.setValue(c);
    }

    public Calendar getCalendar() {
        // When no date is set, a new Calendar for the current moment is returned but not stored,
        // so each such call gives a separate instance.
        return date.getValue() == null ? Calendar.getInstance() : date.getValue();
    }

    public LiveData<List<SportType>> getSports() {
        return sport;
    }

    public void setSport(List<SportType> sport) {
        this.sport.setValue(sport);
    }

    public LiveData<String> getSportName() {
        return sportName;
    }

    public LiveData<Boolean> getEnableSportHand() {
        return enableSportHand;
    }

    public LiveData<SignupErrorCause> getError() {
        return mError;
    }

    public LiveData<SignUpForm> getReady() {
        return ready;
    }

    /**
     * @param rejoin to determine whether UI calls for validating profile data does account rejoin
     */
    public void signUp(boolean rejoin) {
        // Snapshots the current field values: a missing date gives a null birthday, a missing
        // sport list gives an empty array, and only Gender.Male sets isMale, so All and Female
        // both give false.
        SignUpForm f = SignUpForm.create(email.getValue(), password.getValue())
                .setName(nameFirst.getValue(), nameLast.getValue())
                .setBirthday(date.getValue() == null ? null : date.getValue().getTime())
                .setIsRightHanded(isRightHand.getValue())
                .setIsMale(gender.getValue() == Gender.Male)
                .setIsSubscribedToNewsletter(isSubscribed.getValue())
                .setSport(sport.getValue() == null ? new SportType[0] : sport.getValue().toArray(new SportType[0]))
                .setParentalEmail(emailParental.getValue())
                .create();
        signUp(f, rejoin);
    }

    private void signUp(SignUpForm form, boolean rejoin) {
        // Cleared first so that an error from an earlier attempt cannot block this one.
        mError.setValue(null);

        // Each failing check overwrites mError, so observers are notified of every failure in
        // turn, while the value left at the end is the last failure in check order; for example, a
        // bad email plus an unset gender leaves GENDER.
        String message;
        message = Validator.with(AldeViaApp.Companion.getContext()).validate(form.getFirstName());
        if (message != null)
            mError.setValue(new SignupErrorCause(message, SignupError.F_NAME));

        message = Validator.with(AldeViaApp.Companion.getContext()).validate(form.getLastName());
        if (message != null)
            mError.setValue(new SignupErrorCause(message, SignupError.L_NAME));

        message = Validator.with(AldeViaApp.Companion.getContext()).validate(Validator.ValidationType.EMAIL, form.getEmail());
        if (message != null)
            mError.setValue(new SignupErrorCause(message, SignupError.EMAIL));

        message = Validator.with(AldeViaApp.Companion.getContext()).validate(Validator.ValidationType.PASSWORD, form.getPassword());
        if (message != null)
            mError.setValue(new SignupErrorCause(message, SignupError.PASS));

        // Only presence is checked here: the validator sees MSG_FINE when a birthday exists and
        // null otherwise.
        message = Validator.with(AldeViaApp.Companion.getContext()).validate(form.getBirthday() != null ? MSG_FINE : null);
        if (message != null)
            mError.setValue(new SignupErrorCause(message, SignupError.BDAY));

        // The parental email is validated only when the form reports rights other than UserAdult;
        // null rights skip this check.
        if (form.getRights() != null && form.getRights() != UserRights.UserAdult) {
            message = Validator.with(AldeViaApp.Companion.getContext()).validate(Validator.ValidationType.EMAIL, form.getParentEmail());
            if (message != null)
                mError.setValue(new SignupErrorCause(message, SignupError.PARENTAL));
        }

        // Gender is checked without the validator: only Male or Female pass, and All yields the
        // empty-field message.
        message = (gender.getValue() == Gender.Male || gender.getValue() == Gender.Female) ? null : AldeViaApp.getAppResources().getString(R.string.err_field_empty);
        if (message != null)
            mError.setValue(new SignupErrorCause(message, SignupError.GENDER));

        // Uses the same presence check as the birthday, so an empty sport array fails, including
        // the one built from a null list.
        message = Validator.with(AldeViaApp.Companion.getContext()).validate(form.getSports().isEmpty() ? null : MSG_FINE);
        if (message != null)
            mError.setValue(new SignupErrorCause(message, SignupError.SPORTS));


        // The request starts only if every check passed and isLoading() reports nothing in
        // progress; rejoin chooses between updating the current profile and creating a new
        // account.
        if (mError.getValue() == null && !isLoading()) {
            if (rejoin)
                rejoin(form);
            else
                register(form);
        }
    }

    /**
     * Runs the register request, then stores the password, fetches the profile with coaches,
     * facilities, active packages and address, then fetches the latest sport, and emits ready only
     * at the end of that chain.
     */
    private void register(final SignUpForm form) {
        //Clear previous user's token and currentSport
        SharedPreferencesManager.clearLoginInfo();
        AldeViaUtils.setCurrentSport(null);
        RequestPerformer.register(form, this, new RequestListener() {
            @Override
            public void onSuccess(Object response) {
                SharedPreferencesManager.setUserString("shared_password_", form.getPassword());
                RequestPerformer.getUserFilteredProfileData(SignUpViewModel.this, new RequestListener<UserProfile>() {
                    @Override
                    public void onSuccess(UserProfile response) {
                        super.onSuccess(response);
                        // The app follows the user's latest sport, as known to the server.
                        RequestPerformer.getUserLatestSport(SignUpViewModel.this, new RequestListener<SportType>() {
                            @Override
                            public void onAnyResult(SportType sport) {
                                // ready is emitted whether or not the latest-sport request
                                // succeeded; the current sport is set only on success and
                                // otherwise stays null from the reset before registering.
                                if (isSuccessful) AldeViaUtils.setCurrentSport(sport);
                                ready.setValue(form);
                            }
                        });
                    }
                }
                        , UserProfileExtraDataType.COACHES
                        , UserProfileExtraDataType.FACILITIES
                        , UserProfileExtraDataType.USER_ACTIVE_PACKAGES
                        , UserProfileExtraDataType.ADDRESS);
            }

            @Override
            public boolean onFailure(String errorMessage) {
                // An email-in-use failure is recognised by matching the server message text and
                // gets its own dialog; every other message goes to the default handling.
                if (errorMessage.contains("This email is already in use")) {
                    DialogManager.getInstance().showQuickDialog(R.string.dialog_mess_registration_fail_email);
                    return true;
                }
                return super.onFailure(errorMessage);
            }
        });
    }

    /**
     * Updates the signed-in profile instead of creating an account: personal fields are copied
     * onto it and saved with the PERSONAL filter, then the password is updated, then names and
     * password are stored locally and ready is emitted. Sports and the newsletter choice from the
     * form are not copied in this path.
     */
    private void rejoin(final SignUpForm form) {
        UserProfile profile = AldeViaUtils.getCurrentProfile();

        profile.setFirstName(form.getFirstName());
        profile.setLastName(form.getLastName());
        profile.setBirthdayDate(form.getBirthday());
        profile.setLefty(form.isLefty());
        profile.setMale(form.isMale());
        // An empty parental email leaves the profile's existing value untouched.
        if (!TextUtils.isEmpty(form.getParentEmail()))
            profile.setParentEmail(form.getParentEmail());

        RequestPerformer.updateUserProfile(profile, ProfileUpdateFilter.PERSONAL, this, new RequestListener() {
            @Override
            public void onSuccess(Object response) {
                RequestPerformer.updatePassword(form.getEmail(), form.getPassword(), SignUpViewModel.this, new RequestListener<String>() {
                    @Override
                    public void onSuccess(String tokens) {
                        SharedPreferencesManager.setUserString("shared_password_", form.getPassword());
                        SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.USER)
                                .write("shared_firstname_", form.getFirstName())
                                .write("shared_lastname_", form.getLastName())
                                .write("shared_password_", form.getPassword())
                                .save();
                        ready.setValue(form);
                    }
                });
            }
        });
    }
}
