/*
 * Sign-in screen that wires the layout's buttons to SignInViewModel and reacts to three of its
 * observed values. Field errors, a reset-password confirmation and a finished sign-in each arrive
 * through their own observer. A finished sign-in replaces the whole task with the next screen.
 */
package com.aldevia.main.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.BindingActivity;
import com.aldevia.main.consts.BundleConstants;
import com.aldevia.main.databinding.ActivitySigninBinding;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.DialogManager;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.viewmodel.SignInViewModel;
import com.aldevia.main.viewmodel.SignInViewModel.SigninError;
import com.aldevia.main.views.dialogs.ForgotPasswordDialog;

/**
 * Sign in with email and password (errors on the fields), password reset, or on to sign up; a signed-in user
 * goes to the home screen (a temporary one first to the join form, to finish the account).
 */
public class SignInActivity extends BindingActivity<ActivitySigninBinding> {

    private SignInViewModel viewModel;

    @Override
    protected int getLayout() {
        return R.layout.activity_signin;
    }

    @Override
    protected boolean isUserIdRequired() {
        // False lets a signed-out user open this screen; otherwise ABaseActivity would relaunch
        // the app.
        return false;
    }

    @Override
    public String getAnalyticsName() {
        return "SignIn";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        hideToolbar();
        // ViewModelProvider returns the same SignInViewModel after a rotation, so typed values and
        // pending state survive.
        viewModel = new ViewModelProvider(this).get(SignInViewModel.class);
        viewModel.subscribeLoader(this);
        // A passed-in email prefills the field before the binding gets the model.
        if (getIntent().hasExtra("bundle_email_")) viewModel.email.setValue(getIntent().getStringExtra("bundle_email_"));
        binding.setModel(viewModel);

        binding.btnSignin.setOnClickListener(v -> {
            // The keyboard is closed before the request starts.
            OSUtils.hideSoftKeyboard(this);
            viewModel.signIn();
        });
        binding.btnSigninForgot.setOnClickListener(v -> new ForgotPasswordDialog().show(getSupportFragmentManager()));
        binding.btnSigninSignup.setOnClickListener(v -> startActivity(new Intent(this, SignUpActivity.class)));

        viewModel.getError().observe(this, error -> {
            // Each field shows the message only when the cause is its own, and clears otherwise.
            // For example, cause EMAIL sets the email error and clears the password error, while a
            // null error clears both.
            binding.tiSigninEmail.setError(error != null && error.getCause() == SigninError.EMAIL ? error.getMessage() : null);
            binding.tiSigninPass.setError(error != null && error.getCause() == SigninError.PASS ? error.getMessage() : null);
        });
        viewModel.getPasswordSent().observe(this, sent -> {
            // Boolean.TRUE.equals treats a null value as false.
            if (Boolean.TRUE.equals(sent)) DialogManager.getInstance().showQuickDialog(R.string.dialog_password_reset_title);
        });
        viewModel.getSignedIn().observe(this, signedIn -> {
            if (Boolean.TRUE.equals(signedIn)) {
                // A temporary user finishes the account on the join form (rejoin), which then opens home.
                UserProfile profile = AldeViaUtils.getCurrentProfile();
                Intent intent = profile != null && profile.isTemporary()
                        ? new Intent(this, SignUpActivity.class).putExtra(BundleConstants.BUNDLE_REJOIN, true)
                        : new Intent(this, MainActivity.class);
                // Clearing the task removes this and every earlier screen, so Back cannot return
                // to sign-in.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }
}
