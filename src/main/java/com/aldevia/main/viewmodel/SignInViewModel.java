package com.aldevia.main.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.models.json.response.SignResult;
import com.aldevia.main.models.json.response.UserToken;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.ProfileManager;
import com.aldevia.main.utils.SharedPreferencesManager;
import com.aldevia.main.utils.Validator;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

/**
 * Sign in and password reset: the email and password the screen binds, field errors, and the
 * signed-in and reset-sent states the screens react to.
 */
public class SignInViewModel extends LoadingViewModel {

    public enum SigninError {
        EMAIL,
        PASS,
        FORGOT_EMAIL
    }

    public static class SigningErrorCause {
        private final String message;
        private final SigninError cause;

        private SigningErrorCause(String message, SigninError cause) {
            this.message = message;
            this.cause = cause;
        }

        public String getMessage() {
            return message;
        }

        public SigninError getCause() {
            return cause;
        }
    }

    public MutableLiveData<String> email = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    private final MutableLiveData<SigningErrorCause> error = new MutableLiveData<>();
    private final MutableLiveData<Boolean> signedIn = new MutableLiveData<>();
    private final MutableLiveData<Boolean> passwordSent = new MutableLiveData<>();

    public LiveData<SigningErrorCause> getError() {
        return error;
    }

    public LiveData<Boolean> getSignedIn() {
        return signedIn;
    }

    public LiveData<Boolean> getPasswordSent() {
        return passwordSent;
    }

    /** Validates both fields, then signs in, stores the credentials for the next start, fetches the user token and the profile. */
    public void signIn() {
        Context context = AldeViaApp.Companion.getContext();
        final String mail = email.getValue() == null ? null : email.getValue().trim();
        final String pass = password.getValue();
        error.setValue(null);
        String message = Validator.with(context).validate(Validator.ValidationType.EMAIL, mail);
        if (message != null) {
            error.setValue(new SigningErrorCause(message, SigninError.EMAIL));
            return;
        }
        message = Validator.with(context).validate(pass, context.getString(R.string.password));
        if (message != null) {
            error.setValue(new SigningErrorCause(message, SigninError.PASS));
            return;
        }
        if (isLoading()) return;
        SharedPreferencesManager.clearLoginInfo();
        RequestPerformer.signIn(mail, pass, this, new RequestListener<SignResult>() {
            @Override
            public void onSuccess(SignResult result) {
                SharedPreferencesManager.saveUserPassword(pass);
                RequestPerformer.getUserToken(mail, pass, SignInViewModel.this, new RequestListener<UserToken>() {
                    @Override
                    public void onAnyResult(UserToken token) {
                        // As on the splash screen, the user goes on even when the token request fails.
                        if (isSuccessful && token != null) AldeViaUtils.setUserToken(token.getAccessToken());
                        // Home opens with the user's profile known, as after the splash (a child's home asks for the parent).
                        ProfileManager.fetchAllMainInfo(SignInViewModel.this, new RequestListener() {
                            @Override
                            public void onAnyResult(Object result) {
                                openHome();
                            }

                            @Override
                            public boolean onFailure() {
                                openHome();
                                return true;
                            }
                        });
                    }
                });
            }

            @Override
            public boolean onFailure(String response) {
                error.setValue(new SigningErrorCause(context.getString(R.string.dialog_mess_login_fail), SigninError.PASS));
                return true;
            }
        });
    }

    /** The app follows the user's latest sport, as known to the server (a padel player's app is padel); then home opens. */
    private void openHome() {
        RequestPerformer.getUserLatestSport(this, new RequestListener<SportType>() {
            @Override
            public void onAnyResult(SportType sport) {
                if (isSuccessful) AldeViaUtils.setCurrentSport(sport);
                signedIn.setValue(true);
            }
        });
    }

    /** Asks the server to send a new password to the email typed in the reset dialog. */
    public void forgotPassword() {
        Context context = AldeViaApp.Companion.getContext();
        final String mail = email.getValue() == null ? null : email.getValue().trim();
        String message = Validator.with(context).validate(Validator.ValidationType.EMAIL, mail);
        error.setValue(message == null ? null : new SigningErrorCause(message, SigninError.FORGOT_EMAIL));
        if (message != null || isLoading()) return;
        RequestPerformer.recoverPassword(mail, this, new RequestListener<String>() {
            @Override
            public void onSuccess(String result) {
                passwordSent.setValue(true);
            }

            @Override
            public boolean onFailure(String response) {
                // The result code, worded: 0 is an e-mail no account uses.
                error.setValue(new SigningErrorCause(context.getString("0".equals(response) ? R.string.forgot_pass_unknown_email
                        : R.string.change_pass_password_was_not_changed), SigninError.FORGOT_EMAIL));
                return true;
            }
        });
    }
}
