/*
 * Full-screen password-reset form that sends the entered email through the activity's
 * SignInViewModel and shows that model's email errors under the input. The view model is fetched
 * lazily and bound to the layout, which reads its state through data binding; the reset button and
 * the keyboard's Go or Done action both start the request.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.main.R;
import com.aldevia.main.databinding.DialogForgotPassBinding;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.viewmodel.SignInViewModel;
import com.aldevia.main.viewmodel.SignInViewModel.SigninError;
import com.aldevia.main.viewmodel.SignInViewModel.SigningErrorCause;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog;

import java.util.Collections;

public class ForgotPasswordDialog extends AFullScreenInteractiveDialog<DialogForgotPassBinding, CharSequence> {

    private SignInViewModel signInModel;

    /**
     * Scoped to the activity, so the state is shared with other screens of that activity that use
     * SignInViewModel; subscribeLoader runs only on the first call, while the field is still null.
     */
    private SignInViewModel getViewModel(){
        if ( signInModel == null ) {
            signInModel = new ViewModelProvider(getActivity()).get(SignInViewModel.class);
            signInModel.subscribeLoader(this);
        }
        return signInModel;
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_forgot_pass;
    }

    @Override
    protected int getTitle() {
        return R.string.dialog_password_reset_title;
    }

    @Override
    protected ActionItem onCreateToolbarMenu() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        removeContentPadding();
        setToolbarColor(R.color.base_navy);
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // the views while the view lifecycle is active.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setModel(getViewModel());
        binding.btnFpassReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OSUtils.hideSoftKeyboard(getActivity());
                getViewModel().forgotPassword();
            }
        });
        binding.etFpass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning false leaves the editor's own action handling in place after the
                // click.
                if( i == EditorInfo.IME_ACTION_GO || i == EditorInfo.IME_ACTION_DONE ) {
                    binding.btnFpassReset.performClick();
                }
                return false;
            }
        });
        OSUtils.highlight(Collections.singletonMap(binding.tvFpass, binding.etFpass), getActivity());

        getViewModel().getError().observe(getViewLifecycleOwner(), new Observer<SigningErrorCause>() {
            @Override
            public void onChanged(SigningErrorCause error) {
                // Only FORGOT_EMAIL errors show on this input; any other cause, or null, clears
                // its error.
                if( error != null && error.getCause() == SigninError.FORGOT_EMAIL){
                    binding.tiFpass.setError(error.getMessage());
                } else {
                    binding.tiFpass.setError(null);
                }
            }
        });

        return root;
    }
}
