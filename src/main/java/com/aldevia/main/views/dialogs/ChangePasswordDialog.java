/*
 * Full-screen dialog for changing the password, with fields for the old, new and repeated new
 * password. The toolbar save action validates the input and reports only the first failing check,
 * as a field error or a toast. Only when every check passes and a listener is set does the
 * listener get the old and new text, after which the dialog dismisses. Touch handling is wired by
 * the generated binding class. On finger lift it marks the touched field's parent as selected and
 * clears the others.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindViews;
import butterknife.OnTouch;

import com.google.android.material.textfield.TextInputLayout;
import com.aldevia.main.R;
import com.aldevia.main.databinding.DialogChangePasswordBinding;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.Validator;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog;

import java.util.List;

/**
 * Dialog for changing password. On save the passwords are validated and the listener is notified.
 */
public class ChangePasswordDialog extends AFullScreenInteractiveDialog<DialogChangePasswordBinding, Object> {

    /**
     * These fields are cached from the data binding in onCreateView and are null before it runs.
     */
    private EditText etOldPassword;
    private EditText etNewPassword;
    private EditText etNewRepeatedPassword;
    private TextInputLayout tilOldPassword;
    private TextInputLayout tilNewPassword;

    ChangingPasswordListener listener;

    /**
     * The generated binding fills this list with the old, new and repeated field, in that order.
     */
    @BindViews({R.id.et_change_pass_old,
            R.id.et_change_pass_new,
            R.id.et_change_pass_new_repeat})
    List<View> viewList;

    @Override
    protected ActionItem onCreateToolbarMenu() {
        return new ActionItem(R.menu.toolbarmenu_save, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                saveNewPassword();
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        removeContentPadding();
        etOldPassword = binding.etChangePassOld;
        etNewPassword = binding.etChangePassNew;
        etNewRepeatedPassword = binding.etChangePassNewRepeat;
        tilOldPassword = binding.tilChangePassOld;
        tilNewPassword = binding.tilChangePassNew;
        return v;
    }

    @OnTouch({R.id.et_change_pass_old,
            R.id.et_change_pass_new,
            R.id.et_change_pass_new_repeat})
    public boolean onViewTouched(View view, MotionEvent event) {
        // Only the finger-lift event acts; every field loses focus and only the touched field's
        // parent stays selected. Returning false lets the EditText still handle the touch itself.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            for (View v : viewList){
                v.clearFocus();
                ((View)v.getParent()).setSelected(v.getId() == view.getId());
            }
        }
        return false;
    }

    private void saveNewPassword() {
        // With no listener set, valid input does nothing and the dialog stays open.
        if (isPasswordsValid() && listener != null) {
            listener.passwordChanged(etOldPassword.getText().toString(), etNewPassword.getText().toString());
            dismiss();
        }
    }

    private boolean isPasswordsValid() {
        // If this first check on the new and repeated password fails, false is returned without
        // any error set here.
        if (Validator.validateNewPassword(etNewPassword.getText().toString(), etNewRepeatedPassword.getText().toString())) {
            // The checks run in order and stop at the first failure. For example, a wrong old
            // password that also equals the new one shows only the old-password error.
            if (!Validator.validatePassword(etNewPassword.getText().toString())) {
                tilNewPassword.setError(getString(R.string.password_requirements));
                return false;
            } else if (!etOldPassword.getText().toString().equals(AldeViaUtils.getLastKnownUserPassword())) {
                tilOldPassword.setError(getString(R.string.current_password_do_not_match));
                return false;
            } else if (etOldPassword.getText().toString().equals(etNewPassword.getText().toString())) {
                Toast.makeText(getContext(), R.string.you_used_this_password_recently, Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        }
        return false;
    }

    public void setChangePasswordListener(ChangingPasswordListener l) {
        listener = l;
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_change_password;
    }

    @Override
    protected int getTitle() {
        return R.string.change_password_title;
    }

    public interface ChangingPasswordListener {
        void passwordChanged(String oldPassword, String newPassword);
    }
}
