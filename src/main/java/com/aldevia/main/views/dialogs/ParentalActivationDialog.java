/*
 * Full-screen dialog that waits for a parent's email to be activated for a user. create() packs
 * the name, rights and sport into arguments; onCreateView reads them back, wires the check and
 * resend buttons to ParentalActivationViewModel, and observes two streams. An activation status of
 * TRUE closes the dialog and FALSE shows a status message, while each send-counter change shows a
 * short info dialog. The inherited holder value is used both as the view model's parental email
 * and as the initial field text.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.main.R;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.UserRights;
import com.aldevia.main.databinding.DialogParentalActivationBinding;
import com.aldevia.main.utils.DialogManager;
import com.aldevia.main.viewmodel.ParentalActivationViewModel;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog;

public class ParentalActivationDialog extends AFullScreenInteractiveDialog<DialogParentalActivationBinding, String> {
    /**
     * Keys for the values create() puts in the argument bundle; reads must use the same keys.
     */
    private static final String ARGS_NAME = "name_";
    private static final String ARGS_RIGHTS = "rights_";
    private static final String ARGS_SPORT = "sport_";

    @Nullable
    private String userName;
    @Nullable
    private UserRights rights;
    private SportType sport;

    private ParentalActivationViewModel viewModel;

    /**
     * Created on first use with this dialog as owner; the parental email and the loader
     * subscription are set only at that first creation.
     */
    private ParentalActivationViewModel getModel() {
        if(viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ParentalActivationViewModel.class);
            viewModel.setParentalEmail(holder);
            viewModel.subscribeLoader(this);
        }

        return viewModel;
    }

    /**
     * Rights and sport may be null; getSerializable then returns null and the casts in
     * onCreateView pass it through.
     */
    public static ParentalActivationDialog create(@NonNull String name, @Nullable UserRights rights, @Nullable SportType sport) {
        ParentalActivationDialog dialog = new ParentalActivationDialog();

        Bundle args = new Bundle();
        args.putString(ARGS_NAME, name);
        args.putSerializable(ARGS_RIGHTS, rights);
        args.putSerializable(ARGS_SPORT, sport);

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View dialog = super.onCreateView(inflater, container, savedInstanceState);

        removeContentPadding();
        setToolbarColor(R.color.base_navy);

        // Without arguments the dialog dismisses itself and returns the view with nothing wired
        // up.
        if(getArguments() == null) {
            dismiss();
        } else {
            userName = getArguments().getString(ARGS_NAME);
            rights = (UserRights) getArguments().getSerializable(ARGS_RIGHTS);
            sport = (SportType) getArguments().getSerializable(ARGS_SPORT);

            binding.etParentalEmail.setText(holder);
            binding.setRights(rights);

            binding.btnParentalCheck.setOnClickListener(v -> getModel().checkStatus());
            // Whatever resendActivationEmail returns is set as the error on the email field, using
            // the user's current input rather than the original holder value.
            binding.btnParentalResend.setOnClickListener(v -> binding.tiParentalEmail.setError(getModel().resendActivationEmail(userName, rights, binding.etParentalEmail.getText(), sport)));

            getModel().getActivationStatus().observe(getViewLifecycleOwner(), activated -> {
                // A null status changes nothing; only TRUE closes the dialog and only FALSE
                // reveals the status text.
                if(activated == Boolean.TRUE) { // parental email activated
                    dismissManualy();
                } else if(activated == Boolean.FALSE) {
                    binding.tvParentalStatus.setVisibility(View.VISIBLE);
                }
            });

            // The counter's value is ignored: each emission shows the same info dialog.
            getModel().getSendMailCounter().observe(getViewLifecycleOwner(), sendCount -> DialogManager.getInstance().showQuickDialog(R.string.parental_permission, R.string.parental_permission_msg));
        }

        return dialog;
    }

    @Override
    protected AFullScreenInteractiveDialog.ActionItem onCreateToolbarMenu() {
        return null; // N/A
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_parental_activation;
    }

    @Override
    protected int getTitle() {
        return R.string.parental_activation_title;
    }
}
