/*
 * Shows an editable session name prefilled with the current one, and hands a trimmed new name to a
 * listener on save. getInstance stores the old name and title in static fields, so every instance
 * uses the values from the most recent getInstance call; the listener is static in the same way.
 * onViewCreated wires the cancel, reset and save buttons, then setupTexts installs the input
 * filters and a text watcher that drives the counter hint and the save button, and fills the
 * field. The length filter reads sessionNameMaxLength once, when the view is built, while the save
 * check reads it on each tap.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.aldevia.main.R;
import com.aldevia.main.databinding.DialogRenameSessionBinding;
import com.aldevia.main.views.dialogs.base.BindingADialog;

public class RenameSessionDialog extends BindingADialog<DialogRenameSessionBinding> {

    private static String oldSessionName = "";
    private static String title = "";
    /**
     * Default limit, copied into sessionNameMaxLength until setMaxNameLength replaces it.
     */
    private final int SESSION_NAME_MAX_LENGTH = 64;
    private int sessionNameMaxLength = SESSION_NAME_MAX_LENGTH;
    /**
     * When true, saving an unchanged name dismisses without calling the listener; when false, the
     * listener is called even for the same name.
     */
    private boolean isCompareOldAndNewNames = true;
    private final String blockCharacterSet = "&";
    /**
     * Drops an inserted chunk only when the whole chunk is contained in blockCharacterSet: typing
     * "&" returns "" and nothing is inserted, but pasting "a&b" passes because "a&b" is not a
     * substring of "&". Returning null keeps the input as typed.
     */
    private InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            if (source != null && blockCharacterSet.contains("" + source)) {
                return "";
            }
            return null;
        }
    };

    private static OnSessionNameChangedListener listener;

    /**
     * Writes static fields rather than per-instance state, so a later call also changes what an
     * already created dialog shows when its view is next built or reset.
     */
    public static RenameSessionDialog getInstance(String oldSessionName, String title) {
        RenameSessionDialog instance = new RenameSessionDialog();
        RenameSessionDialog.oldSessionName = oldSessionName;
        RenameSessionDialog.title = title;
        return instance;
    }

    public void setSessionNameChangedListener(OnSessionNameChangedListener listener) {
        RenameSessionDialog.listener = listener;
    }

    public void setMaxNameLength(int sessionNameMaxLength) {
        this.sessionNameMaxLength = sessionNameMaxLength;
    }

    public void setCompareOldAndNewNames(boolean compareOldAndNewNames) {
        isCompareOldAndNewNames = compareOldAndNewNames;
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_rename_session;
    }

    @Override
    protected int getTittleViewID() {
        return -1;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvResetText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset restores the static old name and puts the cursor at its end.
                binding.etDialogSessionName.setText(oldSessionName);
                binding.etDialogSessionName.setSelection(binding.etDialogSessionName.getText().length());
            }
        });
        binding.btnSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String newName = binding.etDialogSessionName.getText().toString();
                // Only the exact single-space string is caught here, since other all-whitespace
                // text is already cleared by the watcher. Trimming then turns, for example, "  Run
                // " into "Run".
                if (!TextUtils.isEmpty(newName) && !newName.equals(" ")) {
                    newName = newName.trim();
                    if (newName.length() <= sessionNameMaxLength) {
                        // With comparison on, a new name "Run" against an old "Run" skips the
                        // callback, but the dialog still dismisses.
                        if (!oldSessionName.equals(newName) || !isCompareOldAndNewNames) {
                            listener.onTextChanged(newName);
                        }
                        dismiss();
                    }
                } else {
                    binding.tvTextHint.setText(R.string.session_name_cant_remain_emtpy);
                }
            }
        });

        setupTexts();
    }

    private void setupTexts() {
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(sessionNameMaxLength);
        // The "&" filter runs before the length filter, so blocked characters never count toward
        // the limit.
        binding.etDialogSessionName.setFilters(new InputFilter[]{filter, lengthFilter});
        binding.tvDialogTitle.setText(title);
        binding.etDialogSessionName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int before, int count) {
                // Makes the hint visible before each change so the counter set in onTextChanged
                // can be seen.
                binding.tvTextHint.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Whitespace-only text such as "   " is wiped. setText re-enters this watcher with
                // empty text, and the local text is reset too, so this call also shows the empty
                // state.
                if (text.toString().matches("\\s+")) {
                    binding.etDialogSessionName.setText("");
                    text = "";
                }
                // Counter such as "5 / 64". For empty text, the branch below replaces it with the
                // empty-name message and keeps save disabled.
                binding.tvTextHint.setText(String.format("%s / %s", text.length(), sessionNameMaxLength));
                binding.btnSave.setEnabled(text.length() != 0);
                if (text.length() == 0) {
                    binding.tvTextHint.setText(R.string.session_edit_name_empty);
                    binding.btnSave.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The watcher is attached before setText, so filling in the old name already sets the
        // counter and the save state. The whole text is then selected, so typing replaces it.
        binding.etDialogSessionName.setHint(RenameSessionDialog.oldSessionName);
        binding.etDialogSessionName.setText(RenameSessionDialog.oldSessionName);
        binding.etDialogSessionName.setSelection(0, binding.etDialogSessionName.getText().toString().length());
        binding.etDialogSessionName.requestFocus();
        // The keyboard opens with the dialog's window and closes with it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public interface OnSessionNameChangedListener {
        void onTextChanged(String text);
    }
}
