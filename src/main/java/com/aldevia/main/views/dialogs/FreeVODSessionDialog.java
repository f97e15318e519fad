/*
 * Simple notice dialog: it shows its layout, and its one button closes it.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;
import com.aldevia.main.views.dialogs.base.ADialogMod;

public class FreeVODSessionDialog extends ADialogMod {
    /**
     * Newer instance of this class
     *
     * @return instance of {@link FreeVODSessionDialog}
     */
    public static FreeVODSessionDialog getInstance() {
        // Returns a new dialog on every call, unlike the shared instances kept by other dialogs
        // here.
        return new FreeVODSessionDialog();
    }

    @Override
    protected int getTittleViewID() {
        return -1;
    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_free_vod_session;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The layout must contain btn_got_it, as the listener is set on the found view without a
        // null check.
        view.findViewById(R.id.btn_got_it).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
