/*
 * Message dialog with a title and optional content text, plus a single button that only dismisses
 * it. The setters just store strings, and onCreateView copies them into the views. So a setter
 * called after the view is built does not change what is shown.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldevia.main.R;
import com.aldevia.main.views.dialogs.base.ADialogMod;

/**
 * Dialog with a title and an optional content text. Without cancel button; the OK button dismisses it.
 */

public class ConfirmToDeletingAccountDialog extends ADialogMod {
    /**
     * With the empty defaults, an unset title shows as empty text and unset content hides the
     * content view.
     */
    private String mDialogTitle = "";
    private String mDialogContent = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(mDialogTitle);

        // Null or empty content hides the content view entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(mDialogContent)) {
            view.findViewById(R.id.tv_dialog_content).setVisibility(View.GONE);
        } else
            ((TextView) view.findViewById(R.id.tv_dialog_content)).setText(mDialogContent);

        View btnOk = view.findViewById(R.id.btn_account_deleted_go_it);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        return view;
    }

    public void setDialogTitle(String dialogTitle) {
        mDialogTitle = dialogTitle;
    }

    public void setDialogContent(String dialogContent) {
        mDialogContent = dialogContent;
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_confirm_to_deleting_account;
    }

    @Override
    protected int getTittleViewID() {
        return -1;
    }
}
