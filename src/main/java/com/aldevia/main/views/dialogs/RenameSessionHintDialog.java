/*
 * Full-screen hint that inflates its own layout and closes when its single button is tapped.
 * getInstance keeps one shared instance in a static field and creates it on first use. Nothing in
 * this class clears that field, so later calls return the same object.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.aldevia.main.R;
import com.aldevia.main.views.dialogs.base.FullScreenDialog;

public class RenameSessionHintDialog extends FullScreenDialog {

    public static final String TAG = "RenameSessionHintDialog";
    private static RenameSessionHintDialog instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen style in onCreate, before the dialog window is built.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);
    }

    public static RenameSessionHintDialog getInstance() {
        if (instance == null) {
            instance = new RenameSessionHintDialog();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_rename_session_hint, container, false);
        View btnGotIt = v.findViewById(R.id.btn_got_it);
        btnGotIt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return v;
    }
}
