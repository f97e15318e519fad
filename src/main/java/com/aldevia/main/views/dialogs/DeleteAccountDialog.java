/*
 * Full-screen dialog that asks for the user's password before account deletion. The delete button
 * compares the typed text with the password stored in the user SharedPreferences under
 * "shared_password_". On a match with a listener set, it calls confirmToDelete and dismisses.
 * Empty input sets a field error, and a mismatch shows a toast. In both cases the dialog stays
 * open.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.aldevia.main.R;
import com.aldevia.main.utils.SharedPreferencesManager;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog;

/**
 * Dialog for deleting the account. Asks for the user's password and notifies the listener
 * when the entered password matches the stored one.
 */
public class DeleteAccountDialog extends AFullScreenInteractiveDialog {

    private DeleteAccountListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = super.onCreateView(inflater, container, savedInstanceState);
        removeContentPadding();
        final EditText etPassword = mainView.findViewById(R.id.et_password);

        mainView.findViewById(R.id.btn_delete_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is checked first, so it is reported as an empty field rather than as
                // a mismatch.
                if (!etPassword.getText().toString().isEmpty()) {
                    if (etPassword.getText().toString().equals(getUserPassword())) {
                        // A matching password with no listener set leaves the dialog open and does
                        // nothing.
                        if (listener != null) {
                            listener.confirmToDelete();
                            dismiss();
                        }
                    } else {
                        Toast.makeText(getContext(), R.string.password_does_not_match, Toast.LENGTH_LONG).show();
                        etPassword.setFocusable(true);
                    }
                } else {
                    ((TextInputLayout) mainView.findViewById(R.id.til_password)).setError(getContext().getString(R.string.err_field_empty));
                    etPassword.setFocusable(true);
                }

            }
        });
        // With adjust-resize, the window shrinks when the soft keyboard opens instead of being
        // covered by it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return mainView;
    }

    private String getUserPassword() {
        // The stored value is cast to String, so it must be saved under this key as a String.
        return (String) SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.USER).read("shared_password_");
    }

    public void setDeleteAccountDialogListener(DeleteAccountListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_delete_account;
    }

    @Override
    protected int getTitle() {
        return R.string.delete_account_title;
    }

    /**
     * No toolbar menu action is supplied for this dialog.
     */
    @Override
    protected ActionItem onCreateToolbarMenu() {
        return null;
    }

    public interface DeleteAccountListener {
        void confirmToDelete();
    }
}
