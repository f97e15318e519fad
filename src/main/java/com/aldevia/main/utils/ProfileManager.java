/*
 * Registers a quick account and loads the signed-in user's data through RequestPerformer.
 * signinFast takes only the email from the form and fills the rest from the default profile, with
 * a generated password. On success it saves a guest marker and the password in user preferences
 * and emails the credentials; if the email is already registered, it sends the user to sign-in
 * instead. fetchAllMainInfo loads and stores the profile, removes that guest marker and starts
 * notification registration. It then loads coach facilities and reports only that second result to
 * the caller.
 */
package com.aldevia.main.utils;

import android.content.Intent;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.activities.SignInActivity;
import com.aldevia.main.consts.enums.UserProfileExtraDataType;
import com.aldevia.main.interfaces.ILoader;
import com.aldevia.main.models.json.params.RecoveryCredentials;
import com.aldevia.main.models.json.params.SignUpForm;
import com.aldevia.main.models.json.response.CoachFacility;
import com.aldevia.main.models.json.response.SignResult;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.views.dialogs.CounterDialog;
import com.aldevia.main.utils.notification.notificationFCM.RegistrationIntentService;
import com.aldevia.main.web.EmailSender;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.Date;
import java.util.List;

public class ProfileManager {
    public static void signinFast(EditText edtEmail, AppCompatActivity context, ILoader iLoader, RequestListener requestListener) {
        // Every field except the email comes from the default profile; the profile stores
        // left-handedness, so it is negated for the right-handed flag.
        UserProfile profile = UserProfile.getDefault();
        final String firstName = profile.getFirstName();
        final String lastName = profile.getLastName();
        final String email = edtEmail.getText().toString();
        final Date birthdayDate = profile.getBirthdayDate();
        final String pass = RecoveryCredentials.generateRecoveryPassword();
        final boolean isRight = !profile.getIsLefty();
        final boolean isMale = profile.getIsMale();
        // An invalid email only moves focus back to the field; no request is sent and no listener
        // is called.
        if (!Validator.validateEmail(email)) {
            edtEmail.requestFocus();
            return;
        }

        SignUpForm params = SignUpForm.create(email, pass)
                .setName(firstName, lastName)
                .setBirthday(birthdayDate)
                .setIsRightHanded(isRight)
                .setIsMale(isMale)
                .setIsSubscribedToNewsletter(true)
                .create();

        RequestPerformer.register(params, iLoader, new RequestListener<SignResult>() {

            @Override
            public void onSuccess(SignResult result) {
                // fetchAllMainInfo removes the guest marker once a profile loads, but the saved
                // password stays.
                SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.USER)
                        .write("shared_guest", "shared_guest")
                        .write("shared_password_", pass)
                        .save();
                EmailSender.sendWelcomeEmail(email, pass, null);

                if (requestListener != null) {
                    requestListener.onSuccess(result);
                }
            }

            @Override
            public boolean onFailure(String response) {
                // A server error containing this insert-conflict text is treated as an email that
                // is already registered. On accept or timeout, the dialog opens SignInActivity
                // with the email filled in and finishes the current activity. The method returns
                // true without calling the caller's listener.
                if (response != null && response.contains("The INSERT statement conflicted")) {
                    CounterDialog dialog = CounterDialog.getDefault();
                    dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentDialog);
                    dialog.setCustom(new CounterDialog.CustomCounterDialog() {
                        @Override
                        public int getAcceptButtonID() {
                            return R.id.btn_ok;
                        }

                        @Override
                        public int getMessageFieldID() {
                            return R.id.tv_message;
                        }

                        @Override
                        public int getTitleFieldID() {
                            return 0;
                        }

                        @Override
                        public int getLayoutRes() {
                            return R.layout.dialog_message_logo;
                        }
                    });
                    dialog.setMessage(R.string.err_already_registered);
                    dialog.setCallback(new CounterDialog.CounterDialogCallback() {
                        @Override
                        public void onAcceptOrTimeout() {
                            Intent intent = new Intent(context, SignInActivity.class);
                            intent.putExtra("bundle_email_", email);
                            context.startActivity(intent);
                            context.finish();
                        }
                    });
                    dialog.show(context.getSupportFragmentManager());
                    return true;
                }
                // Other failures go to the caller's listener when there is one, otherwise to
                // RequestListener's default handling.
                if (requestListener != null) {
                    return requestListener.onFailure(response);
                }
                return super.onFailure(response);
            }

        });
    }

    /**
     * Both loader and callback may be null; the profile request also asks for facilities and
     * active packages as extra data.
     */
    public static void fetchAllMainInfo(@Nullable ILoader loader, @Nullable RequestListener callback) {
        RequestPerformer.getUserFilteredProfileData(loader, new RequestListener<UserProfile>() {
            @Override
            public void onAnyResult(UserProfile result) {
                // A null profile ends here with onFailure, so coach facilities are never
                // requested.
                if (result == null) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                    return;
                }
                if (result != null) {
                    AldeViaUtils.setCurrentProfile(result);
                    SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.USER)
                            .remove("shared_guest")
                            .save();
                    // Signed in: register this device with the notification hub (the service skips a known token).
                    AldeViaApp.getContext().startService(new Intent(AldeViaApp.getContext(), RegistrationIntentService.class));
                }
                RequestPerformer.getCoachFacilities(loader, new RequestListener<List<CoachFacility>>() {
                    @Override
                    public void onAnyResult(List<CoachFacility> result) {
                        if (callback != null) {
                            // isSuccessful comes from the RequestListener base class; on success
                            // the callback receives the facility list, not the profile.
                            if (isSuccessful) {
                                callback.onSuccess(result);
                            } else {
                                callback.onFailure();
                            }
                        }
                    }
                });
            }
        }, UserProfileExtraDataType.FACILITIES, UserProfileExtraDataType.USER_ACTIVE_PACKAGES);
    }
}
